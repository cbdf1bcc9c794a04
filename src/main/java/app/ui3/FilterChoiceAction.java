/*
 * Wraps a one-argument callback as a no-argument action that passes a value fixed by the selector
 * given at construction.
 */
package app.ui3;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import net.zaltalio.hoopclip.data.HighlightFilter;

public final class FilterChoiceAction implements Function0 {
    public final int selector;
    public final Function1 callback;
    public FilterChoiceAction(Function1 callback, int selector) {
        this.selector = selector;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Selector 0 passes null, 1 and 2 pass the All and Unassigned singletons, 3 passes -1, and
        // any other value, negatives included, passes 1.
        switch (selector) {
            case 0:
                callback.invoke((Object)null);
                return ba.n_2.a;
            case 1:
                callback.invoke(HighlightFilter.All.INSTANCE);
                return ba.n_2.a;
            case 2:
                callback.invoke(HighlightFilter.Unassigned.INSTANCE);
                return ba.n_2.a;
            case 3:
                callback.invoke(-1);
                return ba.n_2.a;
            default:
                callback.invoke(1);
                return ba.n_2.a;
        }
    }
}
