package net.zaltalio.hoopclip.analysis;

/** Text joining for labels; the same as {@link AnalysisUtils#join}. */
public final class Texts {
    private Texts() {
    }

    public static String concat(String first, String second) {
        return AnalysisUtils.join(first, second);
    }
}
