// Adapter helper: the Compose Image members of the R8-merged statics ra.a_2 (d = Image(painter), e = Image(bitmap)),
// handed on to androidx.compose.foundation.Image.
package ra

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import l1.Glue

object ImageStatics {
    @Composable @JvmStatic
    fun painter(painter: b3.b_2, description: String?, modifier: Modifier?, contentScale: ContentScale) =
        Image(painter.real, description, Glue.mod(modifier), Alignment.Center, contentScale)

    @Composable @JvmStatic
    fun bitmap(bitmap: x2.f_2, description: String?, modifier: Modifier?) =
        Image(bitmap.real, description, Glue.mod(modifier), contentScale = ContentScale.Crop)
}
