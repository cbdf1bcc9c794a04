/*
 * Forwards each progress value to the static AnalysisPipeline.renderProgress, together with the
 * pipeline captured at construction, and returns whatever that call returns.
 */
package collections;

import kotlin.jvm.functions.Function1;
import net.zaltalio.hoopclip.analysis.AnalysisPipeline;

/** The annotation-rendering progress callback of AnalysisPipeline (kind 7): maps into its 0.975–0.98 band. */
public final class ProgressCallback implements Function1<Double, kotlin.Unit> {
    public final AnalysisPipeline pipeline;
    public final int kind;

    public ProgressCallback(AnalysisPipeline pipeline, int kind) {
        this.pipeline = pipeline;
        this.kind = kind;
    }

    @Override
    public kotlin.Unit invoke(Double progress) {
        // The pipeline is passed in explicitly because renderProgress is static.
        return AnalysisPipeline.renderProgress(pipeline, progress);
    }
}
