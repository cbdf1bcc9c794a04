// Adapter: kotlin.jvm.internal.CallableReference (T receiver, U owner, V name, W signature; a computes
// the reflected callable, c gives the owner).
package pa;

import kotlin.reflect.KCallable;
import kotlin.reflect.KDeclarationContainer;

public abstract class c_2 extends kotlin.jvm.internal.CallableReference implements va.a_2 {
    public final Object T;
    public final Class U;
    public final String V;
    public final String W;

    public c_2(Object receiver, Class owner, String name, String signature, boolean isTopLevel) {
        super(receiver, owner, name, signature, isTopLevel);
        this.T = receiver;
        this.U = owner;
        this.V = name;
        this.W = signature;
    }

    public va.a_2 a() {
        return (va.a_2) compute();
    }

    /** getReflected: the reflected callable (subclasses narrow it). */
    public va.a_2 d() {
        return a();
    }

    public KDeclarationContainer c() {
        return getOwner();
    }

    /** Without kotlin-reflect, Reflection's factory answers with the reference itself. */
    @Override
    protected KCallable computeReflected() {
        return this;
    }
}
