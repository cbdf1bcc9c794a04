package net.zaltalio.hoopclip.analysis;

/** The label helpers of {@link AnalysisUtils} under the name its callers use. */
public final class AnalysisText extends AnalysisUtils {
    private AnalysisText() {
    }
}
