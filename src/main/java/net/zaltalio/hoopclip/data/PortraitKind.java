/*
 * Two portrait kinds, face and body, converted to and from their raw strings through getRaw and
 * from.
 */
package net.zaltalio.hoopclip.data;

public enum PortraitKind {
    FACE("face"),
    BODY("body"),
    ;
    private final String raw;

    PortraitKind(String raw) {
        this.raw = raw;
    }

    public String getRaw() {
        return raw;
    }

    public static final Companion Companion = new Companion();

    public static PortraitKind from(String raw) {
        return Companion.from(raw);
    }

    public static final class Companion {
        private Companion() {}

        /**
         * Unmatched or null input yields BODY, not FACE. Matching is case-sensitive, so "FACE" in
         * capitals returns BODY.
         */
        public PortraitKind from(String raw) {
            for (PortraitKind v : values()) {
                if (v.getRaw().equals(raw)) return v;
            }
            return BODY;
        }
    }
}
