// Adapter helper: the Compose Canvas member of the R8-merged statics g3.c_2 (a = Canvas(modifier, onDraw)); the
// draw block gets the DrawScope in its adapter z2.d_2.
package g3

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import l1.Glue

object CanvasStatics {
    @Composable @JvmStatic
    fun canvas(modifier: Modifier?, onDraw: Function1<Any?, Any?>) =
        Canvas(Glue.mod(modifier)) { onDraw.invoke(z2.d_2(this)) }
}
