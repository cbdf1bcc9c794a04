// Adapter: foundation statics merged under one renamed name: a = background(brush), b/c =
// background(color, shape), e/f = clickable, i = combinedClickable.
package androidx.compose.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import l1.Glue

object a_2 {
    @JvmStatic fun a(m: Modifier?, brush: Brush): q2.q_2 = Glue.out(Glue.mod(m).background(brush))

    @JvmStatic fun b(m: Modifier?, color: Long, shape: Shape): q2.q_2 =
        Glue.out(Glue.mod(m).background(Glue.color(color), shape))

    /** background(color) with the rectangle shape. */
    @JvmStatic fun c(color: Long, m: Modifier?): q2.q_2 = Glue.out(Glue.mod(m).background(Glue.color(color), RectangleShape))

    /** clickable(interactionSource, indication, enabled, role = null, onClick); mask bit 4 = enabled defaults to true. */
    @JvmStatic fun e(m: Modifier?, interactionSource: MutableInteractionSource?, indication: Indication?, enabled: Boolean,
                     role: Any?, onClick: () -> Unit, mask: Int): q2.q_2 =
        Glue.out(Glue.mod(m).clickable(interactionSource, indication, enabled || mask and 4 != 0, null, null, onClick))

    /** clickable(enabled, onClickLabel = null, role = null, onClick); mask bit 1 = enabled defaults to true. */
    @JvmStatic fun f(m: Modifier?, enabled: Boolean, label: String?, onClick: () -> Unit, mask: Int): q2.q_2 =
        Glue.out(Glue.mod(m).clickable(enabled || mask and 1 != 0, label, null, null, onClick))

    /** combinedClickable(onLongClick, onClick), in the order combinedClickable declares them. */
    @JvmStatic fun i(m: Modifier?, onLongClick: (() -> Unit)?, onClick: () -> Unit): q2.q_2 =
        Glue.out(Glue.mod(m).combinedClickable(onLongClick = onLongClick, onClick = onClick))
}
