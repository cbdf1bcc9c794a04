// Adapter: renamed ProvidedValue (a CompositionLocal given a value), holding the real one.
package z7;

import androidx.compose.runtime.ProvidedValue;

public class m_2 {
    public final ProvidedValue real;

    public m_2(ProvidedValue real) {
        this.real = real;
    }

    public static ProvidedValue unwrap(Object value) {
        return value instanceof m_2 ? ((m_2) value).real : (ProvidedValue) value;
    }
}
