// Adapter: R8-merged statics of several libraries (kotlin math rounding, a trace-label outline, camerax
// CallbackToFutureAdapter, Compose Constraints), each handed on to the served class.
// The Compose Image members (d, e) and Constraints.offset (L) are written by the Compose adapters.
package ra;

import androidx.compose.ui.unit.ConstraintsKt;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import com.google.common.util.concurrent.ListenableFuture;
import kotlin.math.MathKt;

public final class a_2 {
    private a_2() {
    }

    /** MathKt.roundToInt(Double) */
    public static int O(double value) {
        return MathKt.roundToInt(value);
    }

    /** MathKt.roundToInt(Float) */
    public static int P(float value) {
        return MathKt.roundToInt(value);
    }

    /** MathKt.roundToLong(Double) */
    public static long Q(double value) {
        return MathKt.roundToLong(value);
    }

    /** MathKt.roundToLong(Float) */
    public static long Q(float value) {
        return MathKt.roundToLong(value);
    }

    /** Trace section labels are cut to the platform's 127 characters. */
    public static String V(String label) {
        return label.length() <= 127 ? label : label.substring(0, 127);
    }

    /** CallbackToFutureAdapter.getFuture */
    public static <T> ListenableFuture<T> y(Object resolver) {
        return CallbackToFutureAdapter.getFuture((CallbackToFutureAdapter.Resolver<T>) resolver);
    }

    /** Image(painter, contentDescription, modifier, alignment = Center, contentScale) */
    public static void d(b3.b_2 painter, String description, androidx.compose.ui.Modifier modifier, Object alignment,
            androidx.compose.ui.layout.ContentScale contentScale, float alpha, androidx.compose.runtime.Composer composer,
            int changed, int defaults) {
        ImageStatics.painter(painter, description, modifier, contentScale, l1.Glue.composer(composer), 0);
    }

    /** Image(bitmap, contentDescription, modifier, contentScale = Crop) */
    public static void e(x2.f_2 bitmap, String description, androidx.compose.ui.Modifier modifier,
            androidx.compose.runtime.Composer composer, int changed) {
        ImageStatics.bitmap(bitmap, description, modifier, l1.Glue.composer(composer), 0);
    }

    /**
     * ConstraintsKt.Constraints with default arguments: each set bit of mask (1 minWidth, 2 maxWidth,
     * 4 minHeight, 8 maxHeight) takes the default (0 or Infinity).
     */
    public static long c(int minWidth, int maxWidth, int mask) {
        int infinity = Integer.MAX_VALUE;
        return ConstraintsKt.Constraints((mask & 1) != 0 ? 0 : minWidth, (mask & 2) != 0 ? infinity : maxWidth,
                0, (mask & 8) != 0 ? infinity : 0);
    }
}
