// Adapter: kotlin.Unit under its renamed names (kotlin.Unit is a final object, so the renamed value is its own singleton).
package ba;

public final class n_2 implements Unit, lang.UnitResult, basics.UnitValue {
    public static final n_2 a = new n_2();

    private n_2() {
    }

    @Override
    public String toString() {
        return kotlin.Unit.INSTANCE.toString();
    }
}
