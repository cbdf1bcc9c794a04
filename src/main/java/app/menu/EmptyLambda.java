/*
 * One shared one-argument function whose invoke casts its argument to v3.i_2, which fails for any
 * other type, and then returns ba.n_2.a; MenuDefaults passes instance to v3.k_2.a.
 */
package app.menu;

import kotlin.jvm.functions.Function1;
import app.reflect.k_2;

public final class EmptyLambda extends k_2 implements Function1 {
    public static final EmptyLambda instance;

    @Override
    public final Object invoke(Object p) {
        v3.i_2 receiver = (v3.i_2) p;
        return ba.n_2.a;
    }

    public EmptyLambda(int arity) {
        super(arity);
    }

    static {
        EmptyLambda singleton = new EmptyLambda(1);
        instance = singleton;
    }
}
