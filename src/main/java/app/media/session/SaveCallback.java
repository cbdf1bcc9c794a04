/*
 * Function2 that forwards six captured arguments and the composer to owner.invokeSix, returning
 * n_2.a. The flag value is b_2.D(flags) with its low bit set. changed is unboxed and discarded.
 */
package app.media.session;

import app.capture.b_2;
import app.capture.s_2;

import kotlin.jvm.functions.Function2;

import ba.n_2;

public final class SaveCallback implements Function2 {
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final Object arg5;
    public final Object arg6;
    public final int flags;
    public final ComposableBody owner;

    public SaveCallback(ComposableBody owner, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, int flags) {
        this.owner = owner;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.arg5 = arg5;
        this.arg6 = arg6;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((s_2) composer, ((Integer) changed).intValue());
        return n_2.a;
    }

    public final void invoke(s_2 composer, int changed) {
        // If b_2.D gives 10, the owner receives 11.
        this.owner.invokeSix(this.arg1, this.arg2, this.arg3, this.arg4, this.arg5, this.arg6, composer, b_2.D(this.flags) | 1);
    }
}
