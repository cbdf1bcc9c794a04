// Adapter: an R8-merged class of androidx.compose.ui.draw modifiers (c = drawWithContent; the block gets the
// content draw scope in its adapter o3.f0_2).
package androidx.compose.ui.draw

object a_2 {
    @JvmStatic
    fun c(modifier: androidx.compose.ui.Modifier, onDraw: Function1<Any?, Any?>): q2.q_2 =
        q2.q_2.of(q2.q_2.unwrap(modifier).drawWithContent { onDraw.invoke(o3.f0_2(this)) })
}
