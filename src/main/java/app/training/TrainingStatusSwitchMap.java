/*
 * Maps TrainingStatus ordinals to dense case numbers: ANALYZING is 1, READY is 2 and FAILED is 3,
 * with any other constant left at 0.
 */
package app.training;

import net.zaltalio.hoopclip.data.TrainingStatus;

public abstract class TrainingStatusSwitchMap {
    public static final int[] $SwitchMap$net$zaltalio$hoopclip$data$TrainingStatus;

    static {
        int[] iArr = new int[TrainingStatus.values().length];
        // A NoSuchFieldError for a missing constant is swallowed, leaving its slot at 0.
        try {
            iArr[TrainingStatus.ANALYZING.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[TrainingStatus.READY.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[TrainingStatus.FAILED.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$net$zaltalio$hoopclip$data$TrainingStatus = iArr;
    }
}
