package app.ui3;

import kotlin.jvm.functions.Function2;

/**
 * Restart lambda of ReelUi.progressIndicator: calls it again with the captured arguments and the caller's changed
 * value.
 */
public final class ProgressLambda implements Function2 {
    public final float size;
    public final boolean center;
    public final m2.t_2 content;
    public final int changed;

    public ProgressLambda(float size, boolean center, m2.t_2 content, int changed) {
        this.size = size;
        this.center = center;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        e2.s_2 composer = (e2.s_2) o;
        ((Integer) o1).getClass();
        ReelUi.progressIndicator(this.size, this.center, this.content, composer, e2.b_2.D(this.changed | 1));
        return ba.n_2.a;
    }
}
