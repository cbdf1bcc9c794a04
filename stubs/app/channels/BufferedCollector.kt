// Adapter: kotlinx BufferedChannel under a renamed name: dispatch hands the value on to trySend.
package app.channels

import kotlinx.coroutines.channels.Channel

class BufferedCollector(val channel: Channel<Any?>) : CollectorBase {
    override fun dispatch(value: Any?) {
        channel.trySend(value)
    }
}
