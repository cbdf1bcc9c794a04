// Adapter: androidx.compose.foundation.layout PaddingKt (with AspectRatio/Offset/Intrinsic merged in)
// under its renamed name: a PaddingValues, c aspectRatio, f height(IntrinsicSize.Min), g offset(x),
// h padding(PaddingValues), i padding(all), j padding(h, v), k padding(h, v) with defaults,
// l padding(start, top, end, bottom), m the same with defaults.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import l1.Glue.dp
import l1.Glue.mod
import l1.Glue.out

object a_2 {
    /** PaddingValues(start, top, end); mask bit 8 (bottom) leaves bottom at 0. */
    @JvmStatic fun a(start: Float, top: Float, end: Float, mask: Int): l1.r0_2 =
        l1.r0_2(PaddingValues(dp(start), dp(top), dp(end), dp(0f)))

    @JvmStatic fun c(m: Modifier?, ratio: Float): q2.q_2 = out(mod(m).aspectRatio(ratio))
    @JvmStatic fun f(m: Modifier?): q2.q_2 = out(mod(m).height(IntrinsicSize.Min))
    @JvmStatic fun g(x: Float): q2.q_2 = out(Modifier.offset(x = dp(x)))
    @JvmStatic fun h(m: Modifier?, padding: PaddingValues): q2.q_2 = out(mod(m).padding(padding))
    @JvmStatic fun i(m: Modifier?, all: Float): q2.q_2 = out(mod(m).padding(dp(all)))
    @JvmStatic fun j(m: Modifier?, horizontal: Float, vertical: Float): q2.q_2 =
        out(mod(m).padding(dp(horizontal), dp(vertical)))

    /** padding(horizontal, vertical) with defaults: mask bit 1 = horizontal, bit 2 = vertical are 0. */
    @JvmStatic fun k(m: Modifier?, horizontal: Float, vertical: Float, mask: Int): q2.q_2 =
        out(mod(m).padding(dp(if (mask and 1 != 0) 0f else horizontal), dp(if (mask and 2 != 0) 0f else vertical)))

    @JvmStatic fun l(m: Modifier?, start: Float, top: Float, end: Float, bottom: Float): q2.q_2 =
        out(mod(m).padding(dp(start), dp(top), dp(end), dp(bottom)))

    /** padding(start, top, end, bottom) with defaults: mask bits 1/2/4/8 leave a side at 0. */
    @JvmStatic fun m(m: Modifier?, start: Float, top: Float, end: Float, bottom: Float, mask: Int): q2.q_2 =
        out(mod(m).padding(dp(if (mask and 1 != 0) 0f else start), dp(if (mask and 2 != 0) 0f else top),
            dp(if (mask and 4 != 0) 0f else end), dp(if (mask and 8 != 0) 0f else bottom)))
}
