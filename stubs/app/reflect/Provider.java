// Adapter: kotlin.jvm.functions.Function0 under a renamed name.
package app.reflect;

public interface Provider extends kotlin.jvm.functions.Function0 {
}
