/*
 * Serves as a recomposition callback that calls ReelUi.segmentStrip again, using the strip height,
 * clear flag and segment shape captured at construction and the composer passed to invoke.
 */
package app.ui3;

import app.capture.ChangeFlags;
import app.capture.UiComposer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import segments.SegmentShape;

public final class ChangedFlagsContent implements Function2 {
    public final float $stripHeight;
    public final boolean $clearEnabled;
    public final SegmentShape $segmentShape;
    public final int $$changed;

    public ChangedFlagsContent(float stripHeight, boolean clearEnabled, SegmentShape segmentShape, int changed) {
        this.$stripHeight = stripHeight;
        this.$clearEnabled = clearEnabled;
        this.$segmentShape = segmentShape;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        UiComposer composer = (UiComposer) composerArg;
        ((Integer) changedArg).getClass();
        // Forces bit 0 on before merging. For example, captured flags of 6 become 7.
        int changed = ChangeFlags.mergeChangedFlags(this.$$changed | 1);
        ReelUi.segmentStrip(this.$stripHeight, this.$clearEnabled, this.$segmentShape, composer, changed);
        return Unit.INSTANCE;
    }
}
