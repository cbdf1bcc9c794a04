// Adapter: an R8-merged class of androidx.compose.ui.layout modifiers (c = layoutId, e = onSizeChanged; the
// callback gets the size boxed in j4.j_2).
package androidx.compose.ui.layout

import androidx.compose.ui.unit.IntSize

object a_2 {
    /** Modifier.layoutId(layoutId) */
    @JvmStatic
    fun c(modifier: androidx.compose.ui.Modifier, layoutId: Any): q2.q_2 =
        q2.q_2.of(q2.q_2.unwrap(modifier).layoutId(layoutId))

    /** Modifier.onSizeChanged(onSizeChanged) */
    @JvmStatic
    fun e(modifier: androidx.compose.ui.Modifier, onSizeChanged: Function1<Any?, Any?>): q2.q_2 =
        q2.q_2.of(q2.q_2.unwrap(modifier).onSizeChanged { size: IntSize ->
            onSizeChanged.invoke(j4.j_2((size.width.toLong() shl 32) or (size.height.toLong() and 0xFFFFFFFFL)))
        })
}
