/*
 * Resumable step that stores the incoming value in result, sets label's sign bit and reruns
 * function.a(null, null, this) with itself as the continuation.
 */
package app.menu;

import app.media3.p_2;

public final class FunctionContinuation extends ha.c_2 {
    public final p_2 function;
    public int label;
    public Object result;
    public p_2 pending;

    public FunctionContinuation(p_2 function, ha.c_2 next) {
        super(next);
        this.function = function;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        int l = this.label;
        l |= 0b10000000000000000000000000000000;
        this.label = l;

        Object value = this.function.a(null, null, this);
        return value;
    }
}
