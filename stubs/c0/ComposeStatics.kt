// Adapter helper: the Compose members of the R8-merged statics c0.j_2 (n = Modifier.border(width, color, shape),
// j = Modifier.alpha, z = collectIsPressedAsState) and g3.c_2.a (Canvas, its block given the DrawScope adapter).
package c0

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import l1.Glue

object ComposeStatics {
    @JvmStatic fun border(m: Modifier?, width: Float, color: Long, shape: Shape): q2.q_2 =
        Glue.out(Glue.mod(m).border(Dp(width), Glue.color(color), shape))

    @JvmStatic fun alpha(m: Modifier?, alpha: Float): q2.q_2 = Glue.out(Glue.mod(m).alpha(alpha))

    @Composable @JvmStatic
    fun pressed(source: InteractionSource): runtime.State<Boolean> = e2.b3_2.wrap(source.collectIsPressedAsState())

    @Composable @JvmStatic
    fun canvas(m: Modifier?, onDraw: Function1<Any?, Any?>) {
        Canvas(Glue.mod(m)) { onDraw.invoke(z2.d_2(this)) }
    }
}
