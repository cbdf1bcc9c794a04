// Adapter: kotlin.Unit (the value is ba.n_2.a).
package basics;

public interface UnitValue {
    UnitValue INSTANCE = ba.n_2.a;
}
