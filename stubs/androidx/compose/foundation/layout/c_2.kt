// Adapter: androidx.compose.foundation.layout.SizeKt under its renamed name (fields b/c =
// fillMaxHeight/fillMaxSize elements; a/b defaultMinSize, c fillMaxSize, d/e fillMaxWidth, f height,
// h heightIn(min), i requiredHeight, l size, m size(w, h), p width).
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import l1.Glue.dp
import l1.Glue.mod
import l1.Glue.out

object c_2 {
    @JvmField val b: l1.FillElement = l1.FillElement(Modifier.fillMaxHeight())
    @JvmField val c: l1.FillElement = l1.FillElement(Modifier.fillMaxSize())

    @JvmStatic fun a(m: Modifier?, minWidth: Float, minHeight: Float): q2.q_2 =
        out(mod(m).defaultMinSize(dp(minWidth), dp(minHeight)))

    /** defaultMinSize with defaults: mask bit 1 = minWidth, bit 2 = minHeight left unspecified. */
    @JvmStatic fun b(m: Modifier?, minWidth: Float, minHeight: Float, mask: Int): q2.q_2 =
        out(mod(m).defaultMinSize(if (mask and 1 != 0) Dp.Unspecified else dp(minWidth),
            if (mask and 2 != 0) Dp.Unspecified else dp(minHeight)))

    @JvmStatic fun c(m: Modifier?): q2.q_2 = out(mod(m).fillMaxSize())
    @JvmStatic fun d(m: Modifier?, fraction: Float): q2.q_2 = out(mod(m).fillMaxWidth(fraction))
    @JvmStatic fun e(m: Modifier?): q2.q_2 = out(mod(m).fillMaxWidth())
    @JvmStatic fun f(m: Modifier?, height: Float): q2.q_2 = out(mod(m).height(dp(height)))

    /** heightIn with defaults: mask bit 1 = min, bit 2 = max left unspecified. */
    @JvmStatic fun h(m: Modifier?, min: Float, max: Float, mask: Int): q2.q_2 =
        out(mod(m).heightIn(if (mask and 1 != 0) Dp.Unspecified else dp(min), if (mask and 2 != 0) Dp.Unspecified else dp(max)))

    @JvmStatic fun i(m: Modifier?, height: Float): q2.q_2 = out(mod(m).requiredHeight(dp(height)))
    @JvmStatic fun l(m: Modifier?, size: Float): q2.q_2 = out(mod(m).size(dp(size)))
    @JvmStatic fun m(m: Modifier?, width: Float, height: Float): q2.q_2 = out(mod(m).size(dp(width), dp(height)))
    @JvmStatic fun p(m: Modifier?, width: Float): q2.q_2 = out(mod(m).width(dp(width)))
}
