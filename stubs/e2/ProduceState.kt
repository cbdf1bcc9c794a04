// Adapter: the scope that produceState's producer runs in (e2.b_2.v/w): the produced state and
// the effect's coroutine scope, as androidx.compose.runtime.ProduceStateScope (and under the tree's MutableState names).
package e2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.suspendCancellableCoroutine

internal class ProduceState<T>(state: MutableState<T>, scope: CoroutineScope) :
    ProduceStateScope<T>, runtime.MutableValue<T>, MutableState<T> by state, CoroutineScope by scope {
    override suspend fun awaitDispose(onDispose: () -> Unit): Nothing {
        try {
            suspendCancellableCoroutine<Nothing> { }
        } finally {
            onDispose()
        }
    }

    companion object {
        @JvmStatic
        fun producing(state: MutableState<Any?>, producer: Any): suspend CoroutineScope.() -> Unit = {
            @Suppress("UNCHECKED_CAST")
            (producer as suspend ProduceStateScope<Any?>.() -> Unit)(ProduceState(state, this))
        }

        /** The producer of collectAsState: every value of the flow goes into the state. */
        @JvmStatic
        fun collecting(flow: Flow<Any?>): suspend ProduceStateScope<Any?>.() -> Unit = {
            flow.collect { value = it }
        }
    }
}
