/*
 * Turns analysis failures into user-facing text by matching markers in the exception message;
 * MISSING_VIDEO holds the same text that is returned for missing-file errors.
 */
package net.zaltalio.hoopclip.analysis;

import text.StringUtils;

public final class AnalysisErrors {
    public static final int $stable = 0;
    public static final String MISSING_VIDEO = "\u5f55\u50cf\u6587\u4ef6\u4e22\u5931\uff0c\u65e0\u6cd5\u7ee7\u7eed\u5206\u6790\u3002";

    public static final AnalysisErrors INSTANCE = new AnalysisErrors();

    /**
     * Checks run in a fixed order: memory markers first, then missing-file markers such as ENOENT
     * or No such file, then decode or interruption phrases, which are returned unchanged, then any
     * non-blank message as is. A null or blank message falls through to the generic failure text.
     * For example, a message ending in (No such file or directory) yields the missing-video text.
     */
    public final String userMessage(Throwable throwable) {
        String message = throwable.getMessage();
        if (message == null) {
            message = "";
        }
        if (StringUtils.contains(message, "MemoryError", false) || StringUtils.contains(message, "OutOfMemory", true)) {
            return "\u624b\u673a\u53ef\u7528\u5185\u5b58\u4e0d\u8db3\uff0c\u5206\u6790\u5df2\u505c\u6b62\uff1b\u5f55\u50cf\u5df2\u4fdd\u7559\uff0c\u53ef\u91cd\u65b0\u5206\u6790\u3002";
        }
        if (StringUtils.contains(message, "ENOENT", true) || StringUtils.contains(message, "No such file", true) || StringUtils.contains(message, "\u8fd9\u9879\u64cd\u4f5c\u65e0\u6cd5\u5b8c\u6210", false) || StringUtils.contains(message, "couldn't be completed", true)) {
            return "\u5f55\u50cf\u6587\u4ef6\u4e22\u5931\uff0c\u65e0\u6cd5\u7ee7\u7eed\u5206\u6790\u3002";
        }
        if (StringUtils.contains(message, "\u65e0\u6cd5\u89e3\u7801", true) || StringUtils.contains(message, "\u5206\u6790\u4e2d\u65ad", true)) {
            return StringUtils.isBlank(message) ? "\u65e0\u6cd5\u89e3\u7801\u8fd9\u6bb5\u5f55\u50cf\u3002" : message;
        }
        if (!StringUtils.isBlank(message)) {
            return message;
        }
        return "\u5206\u6790\u5931\u8d25\u3002";
    }

    private AnalysisErrors() {
    }
}
