/*
 * Two-argument function, shared through INSTANCE, that ignores its first argument and reads the
 * buffer of the CaptureController passed second.
 */
package app.media.capture;

import a.a_2;

import kotlin.jvm.functions.Function2;

import app.reflect.k_2;

public final class IntPairReducer extends k_2 implements Function2 {
    public static final IntPairReducer INSTANCE = new IntPairReducer(2);

    public IntPairReducer(int arity) {
        super(arity);
    }

    // Saves the controller's start and end values as a two-element list
    @Override
    public final Object invoke(Object scope, Object value) {
        Integer[] values = new Integer[2];
        // Any other type as the second argument throws ClassCastException before the array is
        // filled.
        CaptureController controller = (CaptureController) value;
        values[0] = controller.buffer.start.i();
        values[1] = controller.buffer.end.i();
        return a_2.J(values);
    }
}
