// Adapter: renamed ProvidableCompositionLocal, holding the real one; a = provides.
package app.capture;

import androidx.compose.runtime.ProvidableCompositionLocal;

public class c3_2 {
    public final ProvidableCompositionLocal real;

    /** The locals whose values the app's code reads as adapters (Composer.consume hands them through fromReal). */
    private static final java.util.Map<Object, c3_2> VIEWS = new java.util.concurrent.ConcurrentHashMap<>();

    public c3_2(ProvidableCompositionLocal real) {
        this.real = real;
        if (getClass() != c3_2.class) VIEWS.put(real, this);
    }

    /** A value read from a real local as the app's code sees it. */
    public static Object toApp(Object local, Object value) {
        c3_2 view = VIEWS.get(local);
        return view == null ? value : view.fromReal(value);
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
