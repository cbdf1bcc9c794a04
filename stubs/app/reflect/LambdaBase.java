// Adapter: kotlin.jvm.internal.Lambda (the class is pa.k_2).
package app.reflect;

public interface LambdaBase extends kotlin.jvm.internal.FunctionBase {
}
