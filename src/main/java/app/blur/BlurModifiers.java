/*
 * Holds a shared layout value built once from f0_2(8), and applyBlur, which returns the given
 * modifier extended through q2.a_2.a with a ReviewScreenContent(5) element.
 */
package app.blur;

import app.analysis.ui.ReviewScreenContent;

import app.capture.f0_2;
import app.capture.g0_2;

import q2.q_2;

public abstract class BlurModifiers {
    public static final g0_2 defaultBlurLayout = new g0_2(new f0_2(8));

    public static final q_2 applyBlur(q_2 modifier) {
        pa.j_2.e("<this>", modifier);
        return q2.a_2.a(modifier, new ReviewScreenContent(5));
    }
}
