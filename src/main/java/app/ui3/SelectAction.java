package app.ui3;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import net.zaltalio.hoopclip.data.HighlightFilter;

/**
 * Fixed choices of the reel sheets. Kind 0: 未归属 in the attribution sheet (the make gets no
 * player); kind 1: the 全部 chip of the filter bar (HighlightFilter.All); kind 2: its 未归属 chip
 * (HighlightFilter.Unassigned).
 */
public final class SelectAction implements Function0 {
    public final Function1 onSelect;
    public final int kind;

    public SelectAction(Function1 onSelect, int kind) {
        this.onSelect = onSelect;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.onSelect.invoke(null);
                break;
            case 1:
                this.onSelect.invoke(HighlightFilter.All.INSTANCE);
                break;
            default:
                this.onSelect.invoke(HighlightFilter.Unassigned.INSTANCE);
                break;
        }
        return ba.n_2.a;
    }
}
