/*
 * Maps the origin of a shot event to its stored string and back.
 */
package net.zaltalio.hoopclip.data;

/** 投篮事件的来源。 */
public enum EventSource {
    /** 自动产生；未知值时的默认值。 */
    AUTO("auto"),
    /** 手动添加。 */
    MANUAL("manual");

    private final String raw;

    EventSource(String raw) {
        this.raw = raw;
    }

    public String getRaw() {
        return raw;
    }

    public static final Companion Companion = new Companion();

    public static EventSource from(String raw) {
        return Companion.from(raw);
    }

    public static final class Companion {
        private Companion() {}

        /**
         * Matching uses equals on the constant's raw value, so a null argument does not throw and
         * returns AUTO. "Manual" with a capital M also returns AUTO.
         */
        public EventSource from(String raw) {
            for (EventSource e : values()) {
                if (e.getRaw().equals(raw)) return e;
            }
            return AUTO;
        }
    }
}
