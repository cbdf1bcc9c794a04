package app.ui3;

import app.training.ResultItem;
import app.training.TrainingScreensKt;

import kotlin.jvm.functions.Function2;

import net.zaltalio.hoopclip.data.TrainingCameraAngle;

/**
 * Restart lambdas of composables: recomposes the function with the captured arguments and the
 * caller's changed flags. Here: TrainingScreensKt.StandardPoseCard.
 */
public final class ComposableWrapper implements Function2 {
    public final Object first;
    public final Object second;
    public final boolean flag;
    public final Object fourth;
    public final int changed;

    public ComposableWrapper(TrainingCameraAngle angle, ResultItem item, boolean flipped, q2.q_2 modifier, int changed) {
        this.first = angle;
        this.second = item;
        this.flag = flipped;
        this.fourth = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        TrainingScreensKt.StandardPoseCard((TrainingCameraAngle) this.first, (ResultItem) this.second, this.flag,
                (q2.q_2) this.fourth, (app.capture.s_2) composer, e2.b_2.D(this.changed | 1));
        return ba.n_2.a;
    }
}
