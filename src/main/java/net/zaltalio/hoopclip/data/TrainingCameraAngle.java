/*
 * Camera angles for training recordings, each with a stored raw key, a display label and a
 * subtitle.
 */
package net.zaltalio.hoopclip.data;

/** 训练录制的机位。 */
public enum TrainingCameraAngle {
    /**
     * The subtitle contains a \n line break. Only raw takes part in parsing; the label and
     * subtitle are display text.
     */
    SIDE("side", "侧视", "看定型 / 出手角度、\n用腿、随手"),
    FRONT("front", "正视", "看收肘、肩肘腕对齐、\n出手位置");

    private final String raw;
    private final String label;
    private final String subtitle;

    TrainingCameraAngle(String raw, String label, String subtitle) {
        this.raw = raw;
        this.label = label;
        this.subtitle = subtitle;
    }

    public String getRaw() {
        return raw;
    }

    public String getLabel() {
        return label;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public static final Companion Companion = new Companion();

    public static TrainingCameraAngle from(String raw) {
        return Companion.from(raw);
    }

    public static final class Companion {
        private Companion() {}

        /**
         * Only raw is matched, never the label. Null or unknown input yields SIDE, so passing the
         * label "正视" returns SIDE rather than FRONT.
         */
        public TrainingCameraAngle from(String raw) {
            for (TrainingCameraAngle v : values()) {
                if (v.getRaw().equals(raw)) return v;
            }
            return SIDE;
        }
    }
}
