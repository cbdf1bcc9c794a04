package app.ui3

import app.ui2.GestureEndHandler
import app.ui2.GestureStartHandler

internal suspend fun app.ui3.ChannelCollector(kind: Int, action: (Any?) -> Unit) {
    // Kind 0 shares one pa.s_2 value across start, move and end handlers; other kinds use one
    // g1.g_2 handler.
    when (kind) {
        0 -> {
            val t = pa.s_2()
            val startHandler = GestureStartHandler(t, 1)
            val endHandler = GestureEndHandler(t, 1)
            val moveHandler = e2.m_2(t, this, action, 6)
            i1.c0_2.d(this, startHandler, moveHandler, endHandler)
        }
        else -> {
            val pointerHandler = g1.g_2(action, null, 2)
            G0(pointerHandler)
        }
    }
}
