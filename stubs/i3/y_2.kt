// Adapter: androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt (a = pointerInput(key, block)); the
// block (the app's suspend lambda, a Function2 of scope and continuation) gets the scope in its adapter i3.d0_2.
package i3

import androidx.compose.ui.input.pointer.pointerInput
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

object y_2 {
    @JvmStatic
    fun a(modifier: androidx.compose.ui.Modifier, key: Any?, block: Function2<Any?, Any?, Any?>): q2.q_2 =
        q2.q_2.of(q2.q_2.unwrap(modifier).pointerInput(key) {
            val scope = d0_2(this)
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> block.invoke(scope, continuation) }
        })
}
