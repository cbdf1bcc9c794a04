// Adapter: R8-merged statics of several libraries (kotlin stdlib compare/maps/closeFinally, core
// ContextCompat, guava Ints, Compose geometry/unit packing), each handed on to the served class.
package ca;

import android.content.Context;
import androidx.compose.ui.geometry.CornerRadiusKt;
import androidx.compose.ui.unit.IntSizeKt;
import androidx.core.content.ContextCompat;
import com.google.common.primitives.Ints;
import java.util.Map;
import kotlin.collections.MapsKt;
import kotlin.jdk7.AutoCloseableKt;

public final class a0_2 {
    private a0_2() {
    }

    /** Float.compare */
    public static int s(float a, float b) {
        return Float.compare(a, b);
    }

    /** Double.compare */
    public static int s(double a, double b) {
        return Double.compare(a, b);
    }

    /** Long.compare */
    public static int s(long a, long b) {
        return Long.compare(a, b);
    }

    /** MapsKt.getValue: the key's value, NoSuchElementException when absent */
    public static <K, V> V J(K key, Map<K, ? extends V> map) {
        return MapsKt.getValue(map, key);
    }

    /** MapsKt.mapOf(pairs) */
    public static Map L(ba.g_2... pairs) {
        kotlin.Pair[] real = new kotlin.Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            real[i] = pairs[i].toPair();
        }
        return MapsKt.mapOf(real);
    }

    /** MapsKt.mapCapacity */
    public static int K(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    /** ContextCompat.checkSelfPermission */
    public static int n(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    /** AutoCloseable.closeFinally */
    public static void p(AutoCloseable closeable, Throwable cause) {
        AutoCloseableKt.closeFinally(closeable, cause);
    }

    /** guava Ints.saturatedCast */
    public static int V(long value) {
        return Ints.saturatedCast(value);
    }

    /** geometry CornerRadius(x, y), packed */
    public static long d(float x, float y) {
        return CornerRadiusKt.CornerRadius(x, y);
    }

    /** unit IntSize(width, height), packed */
    public static long g(int width, int height) {
        return IntSizeKt.IntSize(width, height);
    }

    /** painterResource(id) */
    public static b3.b_2 P(int id, androidx.compose.runtime.Composer composer) {
        return ra.Images.painter(id, l1.Glue.composer(composer), 0);
    }
}
