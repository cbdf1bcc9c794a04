// Adapter: androidx.compose.ui.graphics.GraphicsLayerModifierKt (a = graphicsLayer(block)); the block gets the
// layer scope in its adapter x2.m0_2.
package androidx.compose.ui.graphics

object a_2 {
    @JvmStatic
    fun a(modifier: androidx.compose.ui.Modifier, block: Function1<Any?, Any?>): q2.q_2 =
        q2.q_2.of(q2.q_2.unwrap(modifier).graphicsLayer { x2.m0_2(this).also { block.invoke(it) }.apply() })
}
