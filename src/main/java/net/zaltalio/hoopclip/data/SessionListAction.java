/*
 * A callback that bundles a list, a flag and an amount and applies them to a CaptureSession
 * argument through one of two SessionRepository helpers.
 */
package net.zaltalio.hoopclip.data;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class SessionListAction implements Function1 {
    public final int mode; // selects the callback that invoke() runs
    public final List list;
    public final boolean flag;
    public final double amount;

    /**
     * Putting the list first fixes mode 0, the analysis path. Callers pick the path through
     * argument order alone.
     */
    public SessionListAction(List list, boolean flag, double amount) {
        this.mode = 0;
        this.list = list;
        this.flag = flag;
        this.amount = amount;
    }

    /**
     * Putting the flag first fixes mode 1, the progress path. Both helpers still receive the
     * values in the order list, flag, amount.
     */
    public SessionListAction(boolean flag, double amount, List list) {
        this.mode = 1;
        this.flag = flag;
        this.amount = amount;
        this.list = list;
    }

    @Override
    public Object invoke(Object s) {
        switch (mode) {
            case 0:
                return SessionRepository.applyAnalysisSession(list, flag, amount, (CaptureSession) s);
            default:
                return SessionRepository.applyProgressSession(list, flag, amount, (CaptureSession) s);
        }
    }
}
