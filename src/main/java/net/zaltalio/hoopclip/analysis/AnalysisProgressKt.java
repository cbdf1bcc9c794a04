/*
 * Maps overall analysis progress to a stage label by testing thresholds from the highest down:
 * 0.99, 0.98, 0.97, 0.95, 0.94 and 0.9; anything below 0.9 gets the default label.
 */
package net.zaltalio.hoopclip.analysis;

public final class AnalysisProgressKt {
    public static final String analysisStageLabel(double progress) {
        if (progress >= 0.99d) {
            return "正在保存集锦";
        }
        if (progress >= 0.98d) {
            return "正在整理球员截图";
        }
        if (progress >= 0.97d) {
            return "正在生成进球片段";
        }
        if (progress >= 0.95d) {
            return "正在识别进球球员";
        }
        if (progress >= 0.94d) {
            return "正在整理进球回合";
        }
        if (progress >= 0.9d) {
            return "正在追踪球员";
        }
        return "正在分析";
    }
}
