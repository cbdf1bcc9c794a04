/*
 * Holds what one training-form analysis hands back: the TrainingReport plus two JPEG byte arrays,
 * one for the set frame and one for the release frame. All three are fixed at construction. The
 * getters return the very array objects that were passed in, not copies, so the constructor and
 * every getter share the same bytes.
 */
package net.zaltalio.hoopclip.analysis;

/** 单次姿态费用评估的可复核输出；不含用户媒体本身，只含派生图像帧。 */
public final class TrainingFormResult {
    @org.jetbrains.annotations.NotNull
    private final net.zaltalio.hoopclip.data.TrainingReport report;
    @org.jetbrains.annotations.NotNull
    private final byte[] setFrameJPEG;
    @org.jetbrains.annotations.NotNull
    private final byte[] releaseFrameJPEG;
    public static final int $stable = 8;
    
    public TrainingFormResult(@org.jetbrains.annotations.NotNull
    net.zaltalio.hoopclip.data.TrainingReport report, @org.jetbrains.annotations.NotNull
    byte[] setFrameJPEG, @org.jetbrains.annotations.NotNull
    byte[] releaseFrameJPEG) {
        super();
        this.report = report;
        this.setFrameJPEG = setFrameJPEG;
        this.releaseFrameJPEG = releaseFrameJPEG;
    }
    
    @org.jetbrains.annotations.NotNull
    public final net.zaltalio.hoopclip.data.TrainingReport getReport() {
        return report;
    }
    
    @org.jetbrains.annotations.NotNull
    public final byte[] getSetFrameJPEG() {
        return setFrameJPEG;
    }
    
    @org.jetbrains.annotations.NotNull
    public final byte[] getReleaseFrameJPEG() {
        return releaseFrameJPEG;
    }
}
