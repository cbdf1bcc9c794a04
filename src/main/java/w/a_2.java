/*
 * Queues a b_2 task holding the completer on control.e, cast to k_2, and returns a tag naming the
 * operation. Mode 0 posts b_2 in mode 1 and returns "addCaptureRequestOptions"; any other mode
 * posts b_2 in mode 0 and returns "clearCaptureRequestOptions".
 */
package w;

import app.media.w1_2;

import c0.k_2;

import o4.h_2;
import o4.i_2;

public final class a_2 implements i_2 {
    public final int i;
    public final w1_2 T;

    public a_2(w1_2 control, int mode) {
        i = mode;
        T = control;
    }

    @Override
    public final Object k(h_2 completer) {
        switch (i) {
            case 0: {
                w1_2 control = T;
                ((k_2) control.e).execute(new b_2(control, completer, 1));
                return "addCaptureRequestOptions";
            }
            default: {
                w1_2 control = T;
                ((k_2) control.e).execute(new b_2(control, completer, 0));
                return "clearCaptureRequestOptions";
            }
        }
    }
}
