// Adapter: androidx.compose.ui.graphics.RectangleShapeKt (a_3 = RectangleShape, as the Shape type q.c0_2).
package x2

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object p_2 {
    @JvmField val a_3: q.c0_2 = object : q.c0_2, Shape by RectangleShape {
        override fun toString(): String = "RectangleShape"
    }
}
