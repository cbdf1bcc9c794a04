/*
 * A suspending three-argument handler whose invoke builds a fresh copy that holds the item and the
 * timestamp taken from its arguments, then runs that copy's state machine. Before waiting on the
 * item, it passes a g1.a_2 block built from state, timestamp and callback to ya.v.o on scope. Once
 * the item's c call yields a Boolean, it passes a ValueCollector carrying that Boolean to ya.v.o
 * in the same way.
 */
package app.input

class SelectionHandler(scope: ya.t_2, val state: e2.g1_2, val callback: k1.l_2?, completion: fa.c_2?) : ha.i_2(3, completion), Function3<Any?, Any?, Any?, Any?> {

    val scope: ya.t_2
    var label: Int = 0
    var item: i1.u0_2? = null
    var timestamp: Long = 0L

    init {
        this.scope = scope
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val item = p1 as i1.u0_2?
        val timestamp = (p2 as w2.b_2).a
        val c = p3 as fa.c_2?
        return SelectionHandler(scope, state, callback, c).apply {
            this.item = item
            this.timestamp = timestamp
        }.invokeSuspend(ba.n_2.a)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val COROUTINE_SUSPENDED = ga.a_2.COROUTINE_SUSPENDED
        val scope = scope
        var outcome = result
        when (this.label) {
            0 -> {
                a.a_2.X(result)
                val item = this.item
                val timestamp = this.timestamp
                ya.v.o(scope, null, g1.a_2(state, timestamp, callback, null, 2), 3)
                // label is set before the wait so that a resumption takes branch 1 and skips the
                // first hand-off.
                this.label = 1
                // A null item throws here, after the g1.a_2 block has already been passed on.
                outcome = item!!.c(this)
                if (outcome === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> a.a_2.X(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val expanded = outcome as Boolean
        ya.v.o(scope, null, ValueCollector(state, expanded, callback, null), 3)
        return ba.n_2.a
    }
}
