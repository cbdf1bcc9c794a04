package net.zaltalio.hoopclip.analysis;

/**
 * 分析运行时参数，集中管理分析相关常量与帧选择策略。
 */
public final class AnalysisRuntime {
    //region 静态属性
    /** 是否处于受限模式 */
    private static volatile boolean isConstrained = false;
    //endregion
    
    //region 静态常量
    public static final int MAX_ANALYSIS_LONG_EDGE = 960;
    public static final int BACKGROUND_LONG_EDGE = 960;
    public static final int LIVE_SOURCE_WIDTH = 1920;
    public static final double BACKGROUND_SAMPLE_FPS = 10.0;
    public static final double GITLAB_DEFAULT_FPS = 30.0;
    //endregion
    
    //region 静态对象
    /** 单例实例 */
    public static final AnalysisRuntime INSTANCE = new AnalysisRuntime();
    //endregion
    
    //region 初始化结构
    private AnalysisRuntime() {
    }
    //endregion
    
    //region 受限状态
    /**
     * 获取是否处于受限状态
     * @return 当前是否处于受限状态
     */
    public boolean isConstrained() {
        // The flag is static and volatile, so a value written on one thread is seen by readers on
        // every thread.
        return isConstrained;
    }
    
    /**
     * 设置是否处于受限状态
     * @param value 是否受限
     */
    public void setConstrained(boolean value) {
        isConstrained = value;
    }
    //endregion
    
    //region 公共方法
    /**
     * 获取视频解码的长边限制，当前固定返回 0
     * @return 视频解码的长边限制
     */
    public int getDecodeLongEdge() {
        // A fixed 0 is returned whatever the constrained state or the long-edge constants are.
        return 0;
    }
    
    /**
     * 返回分析阶段使用的视频帧率；标称帧率不大于 1 时回退到默认帧率。
     * @param nominalFps 视频标称帧率
     * @return 视频帧率
     */
    public double videoFps(double nominalFps) {
        // Anything not above 1.0 falls back to the default, including 0, negative values and NaN,
        // because NaN > 1.0 is false.
        return nominalFps > 1.0 ? nominalFps : GITLAB_DEFAULT_FPS;
    }

    /**
     * 判断给定时间戳的帧是否应该被分析，当前总是返回 true
     * @param time 帧的时间戳（秒）
     * @param analysisFPS 分析的帧率
     * @return 是否应该分析该帧
     */
    public boolean shouldAnalyzeFrame(double time, double analysisFPS) {
        return true;
    }
    //endregion
}
