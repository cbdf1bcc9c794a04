// Adapter helper: the Compose painterResource member of the R8-merged statics ca.a0_2 (P), the painter in its
// adapter b3.b_2.
package ca

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

object PainterStatics {
    @Composable @JvmStatic
    fun painter(id: Int): b3.b_2 = b3.b_2(painterResource(id))
}
