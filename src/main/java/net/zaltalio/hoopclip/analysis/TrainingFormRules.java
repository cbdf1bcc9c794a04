/*
 * Collects fixed rules for training-form analysis: user-facing text constants, input limits and
 * four scorers that map one measured value to a coarse score. Each scorer returns one of three
 * levels, the highest inside its target range and lower as the value drifts further out, so scores
 * move in steps rather than continuously. Callers reach the scorers through the INSTANCE
 * singleton.
 */
package net.zaltalio.hoopclip.analysis;

public final class TrainingFormRules {
    @org.jetbrains.annotations.NotNull
    public static final net.zaltalio.hoopclip.analysis.TrainingFormRules INSTANCE = new TrainingFormRules();
    
    public static final java.lang.String DURATION_HINT = "\u5355\u6b21\u5b8c\u6574\u51fa\u624b \u00b7 \u5efa\u8bae 5\u201312 \u79d2\uff083\u201315 \u79d2\u53ef\u5206\u6790\uff09";
    
    @org.jetbrains.annotations.NotNull
    public static final java.lang.String HELP_MESSAGE = "\u4f18\u5148\u4fa7\u89c6\u62cd\u6444\u3002\u5355\u4eba\u5168\u8eab\u5165\u955c\uff0c\u4eba\u7269\u7ea6\u5360\u753b\u9762\u9ad8\u5ea6\u4e00\u534a\u3002\u5149\u7ebf\u5145\u8db3\uff0c\u80cc\u666f\u7b80\u6d01\uff0c\u907f\u514d\u591a\u4eba\u91cd\u53e0\u3002\n\n\u5355\u6b21\u5b8c\u6574\u51fa\u624b\uff08\u52ff\u542b\u70ed\u8eab\uff09\u3002\u5efa\u8bae 5\u201312 \u79d2\uff0c\u53ef\u5206\u6790 3\u201315 \u79d2\u3002\u5355\u6587\u4ef6\u4e0d\u8d85\u8fc7 80 MB\u3002\n\n\u4fa7\u89c6\uff1a\u76f8\u673a\u4e0e\u7403\u5458\u5448\u7ea6 90\u00b0 \u4fa7\u9762\uff0c\u4fa7\u91cd\u53d1\u529b\u94fe\u3001\u5b9a\u578b/\u51fa\u624b\u89d2\u5ea6\u4e0e\u968f\u624b\u3002\n\u6b63\u89c6\uff1a\u76f8\u673a\u6b63\u5bf9\u7403\u5458\uff0c\u7bee\u7b50\u5728\u8eab\u540e\u8fdc\u5904\u5373\u53ef\uff0c\u4fa7\u91cd\u6536\u8098\u3001\u80a9\u8098\u8155\u5bf9\u9f50\u4e0e\u51fa\u624b\u4f4d\u7f6e\u3002";
    
    @org.jetbrains.annotations.NotNull
    public static final java.lang.String CAPTURE_INTRO = "\u4f18\u5148\u4fa7\u89c6\u3002\u5355\u4eba\u5168\u8eab\u5165\u955c\uff0c\u4eba\u7269\u7ea6\u5360\u753b\u9762\u4e00\u534a\u3002\u5355\u6b21\u5b8c\u6574\u51fa\u624b\uff0c\u5efa\u8bae 5\u201312 \u79d2\u3002";
    /**
     * A label string that callers can store alongside results.
     */
    public static final java.lang.String METHODOLOGY = "side-v2026.07";
    public static final double MIN_DURATION = 3.0;
    /**
     * 80 × 1024 × 1024 = 83,886,080 bytes; the L suffixes keep the product in long arithmetic.
     */
    public static final long MAX_BYTES = 80L * 1024L * 1024L;
    public static final int $stable = 0;
    
    private TrainingFormRules() {
        super();
    }
    
    /**
     * Smaller is better. For example, 0.05 scores 92, 0.15 scores 70 and 0.2 scores 44. Both
     * bounds are inclusive, so exactly 0.1 still scores 92. NaN fails both tests and scores 44.
     */
    public final int scoreAlignment(double distance) {
        if (distance <= 0.1) {
            return 92;
        }
        if (distance <= 0.18) {
            return 70;
        }
        return 44;
    }
    
    /** 区间内 92；偏出不超过区间宽度（至少按 1 计）的四分之一时 72；否则 46。 */
    public final int scoreBand(double value, double low, double high) {
        if (low <= value && value <= high) {
            return 92;
        }
        // Example with low 10 and high 14: the width is 4, so the limit is 1. A value of 15 is 1
        // outside and scores 72, and 16 is 2 outside and scores 46. With low 0.4 and high 0.5 the
        // width is floored to 1, so anything within 0.25 of the band still scores 72.
        double outside = value < low ? low - value : value - high;
        if (outside <= Math.max(high - low, 1.0) * 0.25) {
            return 72;
        }
        return 46;
    }
    
    /**
     * This is an upper-limit check. With limit 0.3, 0.3 scores 92, 0.42 scores 72 and 0.43 scores
     * 46. NaN fails both tests and scores 46.
     */
    public final int scoreFlare(double value, double limit) {
        if (value <= limit) {
            return 92;
        }
        if (value <= limit + 0.12) {
            return 72;
        }
        return 46;
    }
    
    /**
     * Larger is better. A value of 0.5 or more scores 90, 0.35 up to just under 0.5 scores 68, and
     * anything lower, including NaN, scores 42.
     */
    public final int scoreFollow(double value) {
        if (value >= 0.5) {
            return 90;
        }
        if (value >= 0.35) {
            return 68;
        }
        return 42;
    }
}
