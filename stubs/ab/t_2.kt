// Adapter: kotlinx.coroutines.channels.ProducerScope under its R8 name.
package ab

import kotlinx.coroutines.channels.ProducerScope

interface t_2<E> : ProducerScope<E>, s_2<E>
