// Adapter: kotlin.Unit (the value is ba.n_2.a).
package lang;

public interface UnitResult {
    UnitResult INSTANCE = ba.n_2.a;
}
