/*
 * One restart lambda serves two composables, and the constructor that is used fixes kind: 0 for
 * the pose card and 1 for the player item. The generic fields hold different things for each kind,
 * so invoke casts them back in the order that kind's constructor stored them.
 */
package app.ui3;

import app.training.ResultItem;
import app.training.TrainingScreensKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import net.zaltalio.hoopclip.data.TrainingCameraAngle;

/**
 * Restart lambdas of composables: recomposes the function with the captured arguments and the
 * caller's changed flags. Kind 0: TrainingScreensKt.StandardPoseCard; kind 1: ReelUi.playerItem.
 */
public final class ComposableWrapper implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final boolean flag;
    /**
     * Holds the modifier for kind 0 and the content for kind 1. second likewise holds the
     * ResultItem for kind 0 and onClick for kind 1.
     */
    public final Object fourth;
    public final int changed;

    public ComposableWrapper(TrainingCameraAngle angle, ResultItem item, boolean flipped, q2.q_2 modifier, int changed) {
        this.kind = 0;
        this.first = angle;
        this.second = item;
        this.flag = flipped;
        this.fourth = modifier;
        this.changed = changed;
    }

    public ComposableWrapper(String name, boolean assigned, Function0 onClick, m2.t_2 content, int changed) {
        this.kind = 1;
        this.first = name;
        this.flag = assigned;
        // onClick goes into second, not in its parameter position, and invoke reads it back from
        // second for kind 1.
        this.second = onClick;
        this.fourth = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // Any kind other than 0 takes the playerItem branch. The two branches cast the composer to
        // different types, app.capture.s_2 and e2.s_2.
        if (this.kind == 0) {
            TrainingScreensKt.StandardPoseCard((TrainingCameraAngle) this.first, (ResultItem) this.second, this.flag,
                    (q2.q_2) this.fourth, (app.capture.s_2) composer, e2.b_2.D(this.changed | 1));
        } else {
            ReelUi.playerItem((String) this.first, this.flag, (Function0) this.second, (m2.t_2) this.fourth,
                    (e2.s_2) composer, e2.b_2.D(this.changed | 1));
        }
        return ba.n_2.a;
    }
}
