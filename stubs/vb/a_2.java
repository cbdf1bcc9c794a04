// Adapter: kotlin.jvm.functions.Function2 under a renamed name.
package vb;

public interface a_2 extends kotlin.jvm.functions.Function2 {
}
