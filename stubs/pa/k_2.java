// Adapter: kotlin.jvm.internal.Lambda under its renamed names (app.reflect.k_2, app.reflect.LambdaBase).
package pa;

public abstract class k_2 extends kotlin.jvm.internal.Lambda implements app.reflect.LambdaBase {
    public k_2(int arity) {
        super(arity);
    }
}
