// Adapter: material3 Surface behind the Java-shaped static t5_2.a. The call passes the parameters that
// take their default as zero values with their bits set in `defaults`; the real defaults are used for those.
package app.ui.content

import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import l1.Glue

object Surfaces {
    /** Surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, content); bit n of
     *  `defaults` = n-th parameter takes its default. */
    @Composable @JvmStatic
    fun surface(modifier: Modifier?, shape: Any?, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
                content: Any?, defaults: Int) {
        val c = Glue.color(color)
        Surface(
            modifier = Glue.mod(modifier), shape = Glue.real<Shape>(shape)!!, color = c,
            contentColor = if (defaults and 8 != 0) contentColorFor(c) else Glue.color(contentColor),
            tonalElevation = if (defaults and 16 != 0) 0.dp else tonalElevation.dp,
            shadowElevation = if (defaults and 32 != 0) 0.dp else shadowElevation.dp,
            content = Glue.content(content)!!,
        )
    }
}
