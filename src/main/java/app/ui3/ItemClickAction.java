package app.ui3;

import app.analysis.PlayerViewModel;
import app.analysis.Segment;

import kotlin.jvm.functions.Function0;

/** Click on a clip in the clip list: plays that segment. kind only tells instances apart. */
public final class ItemClickAction implements Function0 {
    public final PlayerViewModel filter;
    public final int kind;
    public final Segment segment;

    public ItemClickAction(PlayerViewModel filter, int kind, Segment segment) {
        this.filter = filter;
        this.kind = kind;
        this.segment = segment;
    }

    @Override
    public final Object invoke() {
        this.filter.selectSegment(this.segment.id);
        return ba.n_2.a;
    }
}
