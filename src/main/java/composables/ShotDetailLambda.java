/*
 * Captures every argument of one renderShotDetail call so the composition can run that call again.
 * On each run, invoke replays the stored arguments with the composer it is handed and derives the
 * flags from the changed bits captured at the original call.
 */
package composables;

import app.capture.ChangeFlags;
import app.capture.Composer;
import app.ui3.HighlightComposablesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import net.zaltalio.hoopclip.data.CaptureSession;
import net.zaltalio.hoopclip.data.ShotEvent;

/**
 * Restart lambda of HighlightComposablesKt.renderShotDetail: replays it with the captured arguments
 * and the caller's changed value.
 */
public final class ShotDetailLambda implements Function2 {
    public final CaptureSession $session;
    public final ShotEvent $event;
    public final int $shotNumber;
    public final Function1 $onNavigate;
    public final Function0 $onCollapse;
    public final Function0 $onDelete;
    public final Function0 $onReassign;
    /**
     * The changed bits from the original call. Every replay starts from this same captured value,
     * not from anything the caller of invoke passes.
     */
    public final int $changed;

    public ShotDetailLambda(CaptureSession session, ShotEvent event, int shotNumber, Function1 onNavigate, Function0 onCollapse,
                            Function0 onDelete, Function0 onReassign, int changed) {
        this.$session = session;
        this.$event = event;
        this.$shotNumber = shotNumber;
        this.$onNavigate = onNavigate;
        this.$onCollapse = onCollapse;
        this.$onDelete = onDelete;
        this.$onReassign = onReassign;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        // OR-ing 1 sets the lowest bit of the captured flags before ChangeFlags.updateChangedFlags
        // adjusts them; for example, captured 6 becomes 7.
        HighlightComposablesKt.renderShotDetail(this.$session, this.$event, this.$shotNumber, this.$onNavigate, this.$onCollapse,
                this.$onDelete, this.$onReassign, (Composer) composer, ChangeFlags.updateChangedFlags(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
