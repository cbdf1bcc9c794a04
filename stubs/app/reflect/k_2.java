// Adapter: kotlin.jvm.internal.Lambda (the class is pa.k_2).
package app.reflect;

public abstract class k_2 extends pa.k_2 {
    public k_2(int arity) {
        super(arity);
    }
}
