// Adapter: pointerInput(key, block) under this package's name (see i3.y_2).
package input

object PointerInput {
    @JvmStatic
    fun pointerInput(modifier: androidx.compose.ui.Modifier, key: Any?, block: Function2<Any?, Any?, Any?>): q2.q_2 =
        i3.y_2.a(modifier, key, block)
}
