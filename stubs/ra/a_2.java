// Adapter: R8-merged statics of several libraries (kotlin math rounding, a trace-label outline, camerax
// CallbackToFutureAdapter and directExecutor, Compose Constraints), each handed on to the served class.
// The Compose Image members d, e and Constraints.offset L hand on through Images.
package ra;

import androidx.compose.ui.unit.ConstraintsKt;
import androidx.concurrent.futures.CallbackToFutureAdapter;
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
    public static o4.k_2 y(Object resolver) {
        return new o4.k_2(CallbackToFutureAdapter.getFuture((CallbackToFutureAdapter.Resolver<Object>) resolver));
    }

    /** CameraXExecutors.directExecutor */
    public static c0.c_2 u() {
        return new c0.c_2();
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

    /** Image(painter, contentDescription, modifier, alignment, contentScale, alpha) (see Images). */
    public static void d(b3.b_2 painter, String contentDescription, androidx.compose.ui.Modifier modifier,
            androidx.compose.ui.Alignment alignment, androidx.compose.ui.layout.ContentScale contentScale, float alpha,
            androidx.compose.runtime.Composer composer, int changed, int mask) {
        Images.painterImage(painter, contentDescription, modifier, alignment, contentScale, alpha, mask,
                l1.Glue.composer(composer), 0);
    }

    /** Image(bitmap, contentDescription, modifier), cropped (see Images). */
    public static void e(Object bitmap, String contentDescription, androidx.compose.ui.Modifier modifier,
            androidx.compose.runtime.Composer composer, int changed) {
        Images.bitmapImage(bitmap, contentDescription, modifier, l1.Glue.composer(composer), 0);
    }

    /** Constraints.offset(horizontal, vertical), packed */
    public static long L(long constraints, int horizontal, int vertical) {
        return Images.offset(constraints, horizontal, vertical);
    }
}
