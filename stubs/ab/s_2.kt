// Adapter: kotlinx.coroutines.channels.SendChannel under its R8 name (j = trySend).
package ab

import kotlinx.coroutines.channels.SendChannel

interface s_2<E> : SendChannel<E> {
    /** trySend: the boxed ChannelResult */
    fun j(element: E): Any? = trySend(element)
}
