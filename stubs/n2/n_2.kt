// Adapter: runtime-saveable's rememberSaveable(inputs, saver, init) under its renamed name (c); R8 dropped the
// key argument (its default, the composite key).
package n2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable

object n_2 {
    @Suppress("UNCHECKED_CAST")
    @Composable @JvmStatic
    fun remembered(inputs: Array<Any?>, saver: Any, init: () -> Any): Any =
        rememberSaveable(*inputs, saver = saver as Saver<Any, Any>, init = init)

    @JvmStatic
    fun c(inputs: Array<Any?>, saver: Any, init: Function0<Any>, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int): Any =
        RememberSaveableCall.call(inputs, saver, init, composer)
}
