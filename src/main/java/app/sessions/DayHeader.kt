package app.sessions

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui2.SessionDayGroup
import app.ui4.ColorPalette

/** A day's header in the sessions list (lazy item content): the date, then the weekday and session count. */
class DayHeader(@JvmField val group: SessionDayGroup, @JvmField val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    private val content: @Composable () -> Unit = {
        Column(Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, top = 16.dp, bottom = 8.dp)) {
            Text(group.title, fontSize = 18.sp, color = Color(ColorPalette.textPrimary.toULong()), fontWeight = FontWeight.Bold)
            Text(group.subtitle, fontSize = 13.sp, color = Color(ColorPalette.textSecondary.toULong()))
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        (content as Function2<Composer, Int, Unit>).invoke(e2.s_2.unwrap(composer), 0)
        return Unit
    }
}
