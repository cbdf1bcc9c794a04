/*
 * Function2 that forwards ten captured arguments and the composer to owner.invokeTen, returning
 * n_2.a. Unlike the sibling callbacks, it does not pass flags through b_2.D. The first flag value
 * is flags with its low bit set, and the second is flags unchanged.
 */
package app.media.session;

import app.capture.s_2;

import kotlin.jvm.functions.Function2;

import ba.n_2;

public final class RetryCallback implements Function2 {
    public final Object arg1;
    public final Object arg10;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final Object arg5;
    public final Object arg6;
    public final Object arg7;
    public final Object arg8;
    public final Object arg9;
    public final int flags;
    public final ComposableBody owner;

    public RetryCallback(ComposableBody owner, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7, Object arg8, Object arg9, Object arg10, int flags) {
        this.owner = owner;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.arg5 = arg5;
        this.arg6 = arg6;
        this.arg7 = arg7;
        this.arg8 = arg8;
        this.arg9 = arg9;
        this.arg10 = arg10;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((s_2) composer, ((Integer) changed).intValue());
        return n_2.a;
    }

    public final void invoke(s_2 composer, int changed) {
        int flags = this.flags;
        // With flags 6 the owner receives 7 and 6. With flags 7 it receives 7 twice. changed plays
        // no part.
        this.owner.invokeTen(this.arg1, this.arg2, this.arg3, this.arg4, this.arg5, this.arg6, this.arg7, this.arg8, this.arg9, this.arg10, composer, flags | 1, flags);
    }
}
