package collections;

import java.util.ArrayList;
import kotlin.jvm.functions.Function0;
import net.zaltalio.hoopclip.analysis.AnalysisPipeline;
import net.zaltalio.hoopclip.analysis.DetectedAnalysisFrame;

/** The releaseDetections callback AnalysisPipeline hands to the runtime (kind 5): clears the collected frames. */
public final class FrameSink implements Function0<kotlin.Unit> {
    public final ArrayList<DetectedAnalysisFrame> frames;
    public final int kind;

    public FrameSink(ArrayList<DetectedAnalysisFrame> frames, int kind) {
        this.frames = frames;
        this.kind = kind;
    }

    @Override
    public kotlin.Unit invoke() {
        return AnalysisPipeline.clearFrames(frames);
    }
}
