// Adapter: androidx.compose.ui.graphics.RectangleShapeKt (a_3 = RectangleShape).
package x2

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object p_2 {
    @JvmField val a_3: Shape = RectangleShape
}
