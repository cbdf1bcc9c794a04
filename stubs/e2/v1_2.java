// Adapter: renamed CompositionLocalMap (composer.currentCompositionLocalMap) holding the real map;
// e2.b_2.A hands the real map on to real Compose.
package e2;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;

public abstract class v1_2 implements CompositionLocalMap {
    public final CompositionLocalMap real;

    protected v1_2(CompositionLocalMap real) {
        this.real = real;
    }

    public static runtime.LocalValueMap wrap(CompositionLocalMap real) {
        if (real instanceof runtime.LocalValueMap) return (runtime.LocalValueMap) real;
        return new runtime.LocalValueMap(real);
    }

    /** The real map behind a value, any other value unchanged. */
    public static Object unwrap(Object value) {
        return value instanceof v1_2 ? ((v1_2) value).real : value;
    }

    @Override
    public <T> T get(CompositionLocal<T> key) {
        return real.get(key);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof v1_2 && ((v1_2) other).real.equals(real);
    }

    @Override
    public int hashCode() {
        return real.hashCode();
    }
}
