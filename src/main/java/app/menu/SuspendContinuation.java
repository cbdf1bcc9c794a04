/*
 * Resumable step that stores the incoming value, sets the sign bit of flags and reruns
 * androidx.compose.material3.internal.a_2.a(null, null, this) with itself as the continuation.
 */
package app.menu;

public final class SuspendContinuation extends ha.c_2 {
    public int flags;
    public Object result;

    @Override
    public final Object invokeSuspend(Object p) {
        result = p;
        int marker = this.flags;
        marker |= 0b10000000000000000000000000000000;
        flags = marker;

        Object invokeResult = androidx.compose.material3.internal.a_2.a(null, null, this);
        return invokeResult;
    }

    public SuspendContinuation(fa.c_2 param) {
        super(param);
    }
}
