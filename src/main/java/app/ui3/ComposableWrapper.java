package app.ui3;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda of ReelUi.playerItem: calls it again with the captured arguments and the caller's changed
 * value.
 */
public final class ComposableWrapper implements Function2 {
    public final String name;
    public final boolean assigned;
    public final Function0 onClick;
    public final m2.t_2 content;
    public final int changed;

    public ComposableWrapper(String name, boolean assigned, Function0 onClick, m2.t_2 content, int changed) {
        this.name = name;
        this.assigned = assigned;
        this.onClick = onClick;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        e2.s_2 composer = (e2.s_2) o;
        ((Integer) o1).getClass();
        ReelUi.playerItem(this.name, this.assigned, this.onClick, this.content, composer, e2.b_2.D(this.changed | 1));
        return ba.n_2.a;
    }
}
