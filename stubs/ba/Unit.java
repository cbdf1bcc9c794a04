// Adapter: kotlin.Unit (the value is ba.n_2.a).
package ba;

public interface Unit {
    Unit a = n_2.a;
}
