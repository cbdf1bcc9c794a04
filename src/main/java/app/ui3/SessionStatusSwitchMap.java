/*
 * Builds a table that maps each SessionStatus ordinal to a case number from 1 to 7. READY maps to
 * 1 and FAILED to 7, so looking up ANALYZING.ordinal() yields 2. A status not assigned here stays
 * 0.
 */
package app.ui3;

import net.zaltalio.hoopclip.data.SessionStatus;

public abstract class SessionStatusSwitchMap {
    public static final int[] $SwitchMap$net$zaltalio$hoopclip$data$SessionStatus;

    static {
        int[] iArr = new int[SessionStatus.values().length];
        // Each assignment has its own NoSuchFieldError catch, so if one constant is missing at run
        // time its slot stays 0 and the others are still filled.
        try {
            iArr[SessionStatus.READY.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[SessionStatus.ANALYZING.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[SessionStatus.HOOP_MARK.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[SessionStatus.INTERRUPTED.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[SessionStatus.RECORDING.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr[SessionStatus.CANCELED.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            iArr[SessionStatus.FAILED.ordinal()] = 7;
        } catch (NoSuchFieldError unused7) {
        }
        $SwitchMap$net$zaltalio$hoopclip$data$SessionStatus = iArr;
    }
}
