/*
 * Maps each TrainingCameraAngle ordinal to a dense case number, SIDE to 1 and FRONT to 2, leaving
 * any other constant at 0.
 */
package app.training;

import net.zaltalio.hoopclip.data.TrainingCameraAngle;

public abstract class CameraAngleSwitchMap {
    public static final int[] $SwitchMap$net$zaltalio$hoopclip$data$TrainingCameraAngle;

    static {
        int[] iArr = new int[TrainingCameraAngle.values().length];
        // A NoSuchFieldError for an absent constant is swallowed, so that slot stays 0.
        try {
            iArr[TrainingCameraAngle.SIDE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            iArr[TrainingCameraAngle.FRONT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$net$zaltalio$hoopclip$data$TrainingCameraAngle = iArr;
    }
}
