/*
 * Maps shot event kinds to their stored string form and back.
 */
package net.zaltalio.hoopclip.data;

/** 投篮事件类型。 */
public enum EventKind {
    MAKE("make"),
    ATTEMPT("attempt");

    private final String raw;

    EventKind(String raw) {
        this.raw = raw;
    }

    public String getRaw() {
        return raw;
    }

    public static final Companion Companion = new Companion();

    public static EventKind from(String raw) {
        return Companion.from(raw);
    }

    public static final class Companion {
        private Companion() {}

        /**
         * Matching is exact and case-sensitive. Null or an unknown string falls back to MAKE, so
         * "Attempt" with a capital A yields MAKE, not ATTEMPT.
         */
        public EventKind from(String raw) {
            for (EventKind e : values()) {
                if (e.getRaw().equals(raw)) return e;
            }
            return MAKE;
        }
    }
}
