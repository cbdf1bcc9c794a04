/*
 * Checked error carrying a message and cause; loading the class registers a name with e0_2.
 */
package app.muxer;

import t5.e0_2;

public final class MuxerException extends Exception {
    static {
        e0_2.a("media3.muxer");
    }

    public MuxerException(String str, Throwable th) {
        super(str, th);
    }
}
