/*
 * Composable wrapper that redraws a camera angle card from its captured angle, modifier, mirror
 * flag and done callback, ignoring the incoming change mask.
 */
package app.training;

import app.capture.ChangeFlags;
import app.capture.UiComposer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import lang.UnitResult;
import net.zaltalio.hoopclip.data.TrainingCameraAngle;
import ui.UiModifier;

public final class CameraAngleContent implements Function2 {
    public final TrainingCameraAngle $angle;
    public final UiModifier $modifier;
    public final boolean $mirrored;
    public final Function0 $onDone;

    /**
     * The trailing int is accepted but not stored.
     */
    public CameraAngleContent(TrainingCameraAngle trainingCameraAngle, UiModifier modifier, boolean z, Function0 function0, int i) {
        this.$angle = trainingCameraAngle;
        this.$modifier = modifier;
        this.$mirrored = z;
        this.$onDone = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        ((Integer) obj2).getClass();
        // The incoming mask only gets a null check, which throws NullPointerException if it is
        // null. Flags are always recomputed from 7, not taken from the caller.
        int flags = ChangeFlags.updateChangedFlags(7);
        TrainingComposables.CameraAngleCard(this.$angle, (q2.q_2) this.$modifier, this.$mirrored, this.$onDone, composer, flags);
        return UnitResult.INSTANCE;
    }
}
