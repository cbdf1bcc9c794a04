/*
 * The lifecycle states of a capture session, each stored as a raw string. HOOP_MARK's raw form is
 * camel case, unlike the others.
 */
package net.zaltalio.hoopclip.data;

/** 采集会话的状态；未知值解析为 `FAILED`。 */
public enum SessionStatus {
    RECORDING("recording"),
    HOOP_MARK("hoopMark"),
    INTERRUPTED("interrupted"),
    ANALYZING("analyzing"),
    READY("ready"),
    CANCELED("canceled"),
    FAILED("failed");

    private final String raw;

    SessionStatus(String raw) {
        this.raw = raw;
    }

    public String getRaw() {
        return raw;
    }

    public static final Companion Companion = new Companion();

    public static SessionStatus from(String raw) {
        return Companion.from(raw);
    }

    public static final class Companion {
        private Companion() {}

        /**
         * A linear search over all seven values. For example, "hoopmark" in lower case does not
         * equal "hoopMark", so it resolves to FAILED, as null does.
         */
        public SessionStatus from(String raw) {
            for (SessionStatus v : values()) {
                if (v.getRaw().equals(raw)) return v;
            }
            return FAILED;
        }
    }
}
