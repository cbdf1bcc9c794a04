/*
 * The processing states of a training, each with a stored raw key and a label for display.
 */
package net.zaltalio.hoopclip.data;

/** 训练的处理状态。 */
public enum TrainingStatus {
    ANALYZING("analyzing", "分析中"),
    READY("ready", "已完成"),
    FAILED("failed", "失败");

    private final String raw;
    private final String label;

    TrainingStatus(String raw, String label) {
        this.raw = raw;
        this.label = label;
    }

    public String getRaw() {
        return raw;
    }

    public String getLabel() {
        return label;
    }

    public static final Companion Companion = new Companion();

    public static TrainingStatus from(String raw) {
        return Companion.from(raw);
    }

    public static final class Companion {
        private Companion() {}

        /**
         * Matching is exact and case-sensitive on raw only. A label such as "已完成" and null input
         * both map to FAILED, so any stored value outside the three keys is read back as FAILED.
         */
        public TrainingStatus from(String raw) {
            for (TrainingStatus v : values()) {
                if (v.getRaw().equals(raw)) return v;
            }
            return FAILED;
        }
    }
}
