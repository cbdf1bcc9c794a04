/*
 * Wraps a repository and key as a one-argument Kotlin callback that takes a progress value and
 * passes it to one of two static SessionRepository methods, chosen by mode.
 */
package net.zaltalio.hoopclip.data;

import kotlin.jvm.functions.Function1;

public final class AnalysisResultAction implements Function1 {
    public final int mode; // selects the callback that invoke() runs
    public final SessionRepository repository;
    public final String key;

    public AnalysisResultAction(SessionRepository repository, String key, int mode) {
        this.mode = mode;
        this.repository = repository;
        this.key = key;
    }

    @Override
    public Object invoke(Object p) {
        // The argument must be a Double: null fails on unboxing, and other types throw
        // ClassCastException.
        double progress = (Double) p;
        switch (mode) {
            case 0:
                // Only mode 0 posts plain progress; every other mode value uses
                // postProgressUpdate.
                return SessionRepository.postProgress(repository, key, progress);
            default:
                return SessionRepository.postProgressUpdate(repository, key, progress);
        }
    }
}
