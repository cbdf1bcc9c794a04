/*
 * A two-argument suspend block that runs one of three calls against source for owner, chosen by
 * variant, and ends with Unit. invoke goes through create, so each run starts on a new instance
 * with label 0. Any variant above 1 takes the last branch, which assembles a config from owner's
 * drag callbacks before passing it to x.c_2.v.
 */
package app.input

class StartupCoroutine(val source: i3.d0_2, val owner: DragController, completion: fa.c_2?, val variant: Int) : ha.i_2(2, completion), Function2<Any?, Any?, Any?> {

    var label: Int = 0

    /**
     * The value argument is not stored; only source, owner and variant carry over, along with the
     * new completion.
     */
    override fun create(value: Any?, completion: fa.c_2?): fa.c_2 {
        return StartupCoroutine(source, owner, completion, variant)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as ya.t_2?, p2 as fa.c_2?) as StartupCoroutine).invokeSuspend(ba.n_2.a)
    }

    // variant selects which of the three blocks runs against the source scope
    override fun invokeSuspend(result: Any?): Any? {
        val COROUTINE_SUSPENDED = ga.a_2.COROUTINE_SUSPENDED
        var unitResult: Any? = ba.n_2.a
        when (variant) {
            0 -> {
                when (this.label) {
                    0 -> {
                        a.a_2.X(result)
                        // label is set before the call in every branch, so a resumed pass lands in
                        // case 1, checks the result and returns Unit instead of repeating the
                        // call.
                        this.label = 1
                        if (ya.v.d(ob.p_2(source, owner, null), this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> a.a_2.X(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return unitResult
            }
            1 -> {
                when (this.label) {
                    0 -> {
                        a.a_2.X(result)
                        this.label = 1
                        if (x.c_2.v(source, i1.q0_2(owner, null), this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> a.a_2.X(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return unitResult
            }
            else -> {
                when (this.label) {
                    0 -> {
                        a.a_2.X(result)
                        this.label = 1
                        val startCallback = DragStartLambda(owner, 0)
                        val stopCallback = DragEndLambda(owner, 0)
                        val cancelCallback = DragEndLambda(owner, 1)
                        val dragCallback = b2.w_2(owner, 18)
                        val startHandler = e1.i_2(startCallback, 1)
                        val stopHandler = a3.a_2(stopCallback, 12)
                        val dragMode = i1.x_2.U
                        val holder = pa.u_2()
                        // Arguments go in this order: mode, a fresh pa.u_2, null, start handler,
                        // drag callback, cancel callback, stop handler, null. The two
                        // DragEndLambda instances share owner and differ only in their flag.
                        val config = i1.y_2(dragMode, holder, null, startHandler, dragCallback, cancelCallback, stopHandler, null)
                        if (x.c_2.v(source, config, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> a.a_2.X(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return unitResult
            }
        }
    }
}
