package app.media.session;

import android.os.Looper;

public abstract class MainThreadId {
    public static final long VALUE;

    static {
        long id = -1L;
        // Any Exception leaves the id at -1. Because VALUE is final, it is never retried.
        try {
            id = Looper.getMainLooper().getThread().getId();
        } catch (Exception e) {
            // no main looper available; the id stays -1
        }
        VALUE = id;
    }
}
