// Adapter: renamed ProvidableCompositionLocal, holding the real one; a = provides.
package app.capture;

import androidx.compose.runtime.ProvidableCompositionLocal;

public class c3_2 {
    public final ProvidableCompositionLocal real;

    public c3_2(ProvidableCompositionLocal real) {
        this.real = real;
    }


    public z7.m_2 a(Object value) {
        return new z7.m_2(real.provides(value));
    }

    /** provides(value), the same as a(value). */
    public z7.m_2 provides(Object value) {
        return a(value);
    }

    /** The value the app's code sees for a value read from the real local (the value itself here). */
    public Object fromReal(Object value) {
        return value;
    }
}
