// Adapter: renamed Composer.Companion; a is Composer.Empty. The tree's own Empty value is
// app.capture.Defaults.defaultInstance; the Composer adapter hands it out where the real
// composer has nothing remembered.
package e2;

public class l_2 {
    public static final runtime.EmptyMarker a = app.capture.Defaults.defaultInstance;

    /** The tree's Empty for the real one, any other value unchanged. */
    public static Object fromReal(Object value) {
        return value == androidx.compose.runtime.Composer.Companion.getEmpty() ? a : value;
    }
}
