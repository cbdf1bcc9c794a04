// Adapter: kotlinx.coroutines.channels.Channel under its R8 name.
package ab

import kotlinx.coroutines.channels.Channel

interface w_2<E> : Channel<E>, s_2<E>
