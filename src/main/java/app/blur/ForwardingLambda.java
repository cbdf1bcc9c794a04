/*
 * Stores the arguments of one StreamCopy.indexedItem call and replays them on invoke. Mode and arg
 * pass through unchanged, and flags is passed with its lowest bit set, so flags 4 becomes 5. Here
 * mode selects no branch.
 */
package app.blur;

import app.camera.dispatch.StreamCopy;

import ba.n_2;

import app.capture.b_2;
import app.capture.s_2;

import kotlin.jvm.functions.Function2;

import q2.q_2;

public final class ForwardingLambda implements Function2 {
    public final int mode;
    public final int arg;
    public final q_2 modifier;
    public final int flags;

    public ForwardingLambda(int mode, int arg, q_2 modifier, int flags) {
        this.mode = mode;
        this.arg = arg;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override

    public final Object invoke(Object obj, Object obj2) {
        s_2 composer = (s_2) obj;
        ((Integer) obj2).intValue();
        StreamCopy.indexedItem(this.mode, this.arg, this.modifier, composer, b_2.D(this.flags | 1));
        return n_2.a;
    }
}
