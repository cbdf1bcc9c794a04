/*
 * Adapts AnalysisPipeline.ignoreCheckpoint to a three-argument function object, casting its
 * arguments to Double, List and Boolean; an argument of another type throws ClassCastException.
 */
package net.zaltalio.hoopclip.analysis;

import java.util.List;

import kotlin.jvm.functions.Function3;

public final class AnalysisPipelineInvoker implements Function3 {
    
    @java.lang.Override
    public final java.lang.Object invoke(java.lang.Object second, java.lang.Object seconds, java.lang.Object flag) {
        return AnalysisPipeline.ignoreCheckpoint((Double) second, (List) seconds, (Boolean) flag);
    }
}
