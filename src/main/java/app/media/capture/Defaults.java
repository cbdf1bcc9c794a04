/*
 * Builds two shared defaults once, at class load: a scale of 1 and a CaptureConfig made from a
 * FixedSpec of kind 0, fixed helper values and r0_2.Vertical.
 */
package app.media.capture;

import fa.i_2;

import gestures.r0_2;

import ra.a_2;

public abstract class Defaults {
    public static final float DEFAULT_SCALE;
    public static final CaptureConfig DEFAULT_CONFIG;

    static {
        DEFAULT_SCALE = 1;
        FixedSpec spec = new FixedSpec(0);
        db.c_2 scope = ya.v.a(i_2.i);
        j4.c_2 measure = x.c_2.g();
        long bounds = a_2.c(0, 0, 15);
        DEFAULT_CONFIG = new CaptureConfig(null, 0, false, 0.0F, spec, 0.0F, false, scope, measure, bounds, ca.v.i, 0, 0, 0, r0_2.Vertical, 0, 0);
    }
}
