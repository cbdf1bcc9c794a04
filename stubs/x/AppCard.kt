// The app's AppCard composable (merged by R8 into x.c_2 as `a`, and into app.camera.dispatch.StreamCopy as
// ProvideContent and render): a full-width rounded card in the app's card colour whose content is a Column (given as the ColumnScope l1.x_2.a).
package x

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import l1.Glue

object AppCards {
    @Composable @JvmStatic
    fun appCard(content: Any) {
        Column(Modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp)).background(Glue.color(app.ui4.ColorPalette.cardBackground)).padding(16.dp)) {
            Glue.scoped<androidx.compose.foundation.layout.ColumnScope>(content) { l1.x_2.a }!!.invoke(this)
        }
    }
}
