/*
 * Captures the index, count and selection flag of one page indicator and repeats that
 * pageIndicator call whenever it is invoked.
 */
package app.ui3;

import kotlin.jvm.functions.Function2;

/**
 * Restart body for ReelUi.pageIndicator, which calls it again with the same index, count and selected
 * values.
 */
public final class ListItemContent implements Function2 {
    public final int index;
    public final int count;
    public final boolean selected;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Parameter order differs from the call: selected comes first here but is passed third to
     * pageIndicator.
     */
    public ListItemContent(boolean selected, int index, int count, int changedFlags, int defaultFlags) {
        this.index = index;
        this.count = count;
        this.selected = selected;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Bit 0 is forced on, so stored flags of 0 reach e2.b_2.D as 1.
        int updatedFlags = e2.b_2.D(this.changedFlags | 1);
        ReelUi.pageIndicator(this.index, this.count, this.selected, (e2.s_2) obj, updatedFlags, this.defaultFlags);
        return ba.n_2.a;
    }
}
