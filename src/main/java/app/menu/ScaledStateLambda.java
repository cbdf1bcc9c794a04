/*
 * One-argument callback with two modes fixed by the constructor. Mode 0 scales a packed size and
 * writes it to a g1_2 state only when it differs. Mode 1 takes a frame time and drives an
 * f1.g1_2's play time from elapsed time divided by scale.
 */
package app.menu;

import app.capture.g1_2;
import app.capture.o1_2;
import kotlin.jvm.functions.Function1;
import app.reflect.k_2;

public final class ScaledStateLambda extends k_2 implements Function1 {
    public final int mode;
    public final float scale;
    public final Object state;

    public ScaledStateLambda(float ratioX, g1_2 state) {
        super(1);
        this.mode = 0;
        this.scale = ratioX;
        this.state = state;
    }

    public ScaledStateLambda(f1.g1_2 transition, float speed) {
        super(1);
        this.mode = 1;
        this.state = transition;
        this.scale = speed;
    }

    @Override
    public final Object invoke(Object p) {
        switch (this.mode) {
            case 0: {
                long sizeArg = ((w2.e_2)p).a;
                float widthSource = w2.e_2.d(sizeArg);
                float ratio = this.scale;
                float targetWidth = widthSource * ratio;
                float heightSource = w2.e_2.b(sizeArg);
                float targetHeight = heightSource * ratio;
                g1_2 cachedSize = (g1_2)this.state;
                // Example: 200x100 with scale 0.5 gives 100x50. If the state already holds 100x50,
                // setValue is skipped.
                if (w2.e_2.d(((w2.e_2)cachedSize.getValue()).a) != targetWidth
                        || w2.e_2.b(((w2.e_2)cachedSize.getValue()).a) != targetHeight) {
                    long encodedResult = x.c_2.m(targetWidth, targetHeight);
                    cachedSize.setValue(new w2.e_2(encodedResult));
                }
                return ba.n_2.a;
            }
            default: {
                long eventTime = ((Number)p).longValue();
                f1.g1_2 animatedState = (f1.g1_2)this.state;
                boolean running = animatedState.g();
                o1_2 seekTimeState = animatedState.g;
                // While g() is true, the frame time is ignored.
                if (!running) {
                    long recorded = seekTimeState.i();
                    // Long.MIN_VALUE means no start yet. The first frame records its own time and
                    // sets a.a to TRUE, so its elapsed time is 0.
                    if (recorded == Long.MIN_VALUE) {
                        long firstFrame = eventTime;
                        seekTimeState.k(firstFrame);
                        animatedState.a.a.setValue(Boolean.TRUE);
                    }
                    recorded = seekTimeState.i();
                    long animDuration = eventTime - recorded;
                    float speedValue = this.scale;
                    long playTime = animDuration;
                    if (speedValue != 0.0F) {
                        double factor = (double)animDuration;
                        // Example: 1000 elapsed with scale 2 passes 500.0 to ra.a_2.Q. With scale
                        // 0, the raw elapsed time is kept and forceStop is true.
                        playTime = ra.a_2.Q(factor / speedValue);
                    }
                    boolean rootLevel = animatedState.b == null;
                    // f receives playTime only when b is null.
                    if (rootLevel) {
                        animatedState.f.k(playTime);
                    }
                    boolean forceStop = speedValue == 0.0F;
                    animatedState.h(playTime, forceStop);
                }
                return ba.n_2.a;
            }
        }
    }
}
