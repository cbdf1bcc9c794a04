/*
 * Packs two actions into one Function0, chosen by actionKind. Kind 0 treats $segment as a
 * PlayerViewModel and $selectedShotId as a Segment, and selects that segment's id. Any other kind
 * treats $segment as a ShotEvent and writes its id into the MutableState held in $selectedShotId.
 * Both fields are typed Object, so a mismatched pairing fails with ClassCastException when
 * invoked.
 */
package app.ui3;

import app.analysis.PlayerViewModel;
import app.analysis.Segment;
import app.capture.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import net.zaltalio.hoopclip.data.ShotEvent;

public final class ShotSelectAction implements Function0 {
    public final int actionKind;
    public final Object $segment;
    public final Object $selectedShotId;

    public ShotSelectAction(Object segment, int actionKind, Object selectedShotId) {
        this.actionKind = actionKind;
        this.$segment = segment;
        this.$selectedShotId = selectedShotId;
    }

    @Override
    public final Object invoke() {
        switch (this.actionKind) {
            case 0:
                ((PlayerViewModel) this.$segment).selectSegment(((Segment) this.$selectedShotId).id);
                return Unit.INSTANCE;
            // Every non-zero kind reaches this branch.
            default:
                MutableState selectedShotId = (MutableState) this.$selectedShotId;
                String id = ((ShotEvent) this.$segment).getId();
                float itemSize = HighlightComposablesKt.ItemSize;
                selectedShotId.setValue(id);
                return Unit.INSTANCE;
        }
    }
}
