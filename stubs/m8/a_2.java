// Adapter: androidx.tracing.Trace (a = isEnabled).
package m8;

import androidx.tracing.Trace;

public final class a_2 {
    private a_2() {
    }

    public static boolean a() {
        return Trace.isEnabled();
    }
}
