// Adapter: material icon cache under a renamed class; c() is the pause icon (two bars), built with the
// real ImageVector builder the way material icons are (24 x 24 viewport).
package wa

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

object g_2 {
    @JvmField var b: c3.f_2? = null
    @JvmField var c: c3.f_2? = null
    @JvmField var d: c3.f_2? = null
    @JvmField var e: c3.f_2? = null

    private val pause: ImageVector by lazy {
        ImageVector.Builder("Filled.Pause", 24.dp, 24.dp, 24f, 24f).apply {
            path(fill = SolidColor(Color.Black)) {
                moveTo(6f, 19f); horizontalLineToRelative(4f); verticalLineTo(5f); horizontalLineTo(6f); close()
                moveTo(14f, 5f); verticalLineToRelative(14f); horizontalLineToRelative(4f); verticalLineTo(5f); close()
            }
        }.build()
    }

    /** pause */
    @JvmStatic fun c(): c3.f_2 = c3.f_2(pause)
}
