/*
 * Function2 that forwards eleven captured arguments, the composer and two flag values to
 * owner.invokeEleven, returning n_2.a. The first value is b_2.D(flags) with the low bit set, and
 * the second is b_2.D(otherFlags) as it comes. changed is unboxed but not used.
 */
package app.media.session;

import app.capture.b_2;
import app.capture.s_2;

import kotlin.jvm.functions.Function2;

import ba.n_2;

public final class RenderCallback implements Function2 {
    public final Object arg1;
    public final Object arg10;
    public final Object arg11;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final Object arg5;
    public final Object arg6;
    public final Object arg7;
    public final Object arg8;
    public final Object arg9;
    public final int flags;
    public final int otherFlags;
    public final ComposableBody owner;

    public RenderCallback(ComposableBody owner, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7, Object arg8, Object arg9, Object arg10, Object arg11, int flags, int otherFlags) {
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
        this.arg11 = arg11;
        this.flags = flags;
        this.otherFlags = otherFlags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((s_2) composer, ((Integer) changed).intValue());
        return n_2.a;
    }

    public final void invoke(s_2 composer, int changed) {
        // If b_2.D gives 2 for flags and 8 for otherFlags, the owner receives 3 and 8.
        this.owner.invokeEleven(this.arg1, this.arg2, this.arg3, this.arg4, this.arg5, this.arg6, this.arg7, this.arg8, this.arg9, this.arg10, this.arg11, composer, b_2.D(this.flags) | 1, b_2.D(this.otherFlags));
    }
}
