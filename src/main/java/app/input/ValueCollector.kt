/*
 * Takes the id pending in stateHolder and reports it to onChange, wrapped as k1.o_2 when expanded
 * is true or as k1.m_2 otherwise, then sets the holder to null. If the holder is already null,
 * nothing happens. If onChange is null, the holder is cleared without any report. cached keeps the
 * holder across a suspension inside onChange.b, so clearing happens only after the report
 * completes.
 */
package app.input

class ValueCollector(val stateHolder: e2.g1_2, val expanded: Boolean, val onChange: k1.l_2?, completion: fa.c_2?) : ha.i_2(2, completion), Function2<Any?, Any?, Any?> {

    var label: Int = 0
    var cached: e2.g1_2? = null

    override fun create(value: Any?, completion: fa.c_2?): fa.c_2 {
        return ValueCollector(stateHolder, expanded, onChange, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as ya.t_2?, p2 as fa.c_2?) as ValueCollector).invokeSuspend(ba.n_2.a)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val coroutineSuspended = ga.a_2.COROUTINE_SUSPENDED
        var stateObject: e2.g1_2
        when (this.label) {
            0 -> {
                a.a_2.X(result)
                stateObject = stateHolder
                val selectedId = stateObject.getValue() as k1.n_2?
                if (selectedId != null) {
                    val actionName = if (expanded) k1.o_2(selectedId) else k1.m_2(selectedId)
                    val callback = onChange
                    if (callback != null) {
                        // Stored before the call because the resumed pass reads the holder from
                        // cached rather than from stateHolder.
                        this.cached = stateObject
                        this.label = 1
                        if (callback.b(actionName, this) === coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }
                    // Also reached when onChange.b finishes without suspending, so the holder is
                    // cleared on both paths.
                    stateObject.setValue(null)
                }
                return ba.n_2.a
            }
            1 -> {
                stateObject = this.cached!!
                a.a_2.X(result)
                stateObject.setValue(null)
                return ba.n_2.a
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
