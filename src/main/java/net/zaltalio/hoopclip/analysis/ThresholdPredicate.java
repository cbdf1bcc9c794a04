package net.zaltalio.hoopclip.analysis;

import kotlin.jvm.functions.Function1;

import tuples.ClipRange;

public final class ThresholdPredicate implements Function1 {
    public final int kind;
    public final double threshold;
    
    /**
     * Arguments arrive as (threshold, kind), the reverse of the field order.
     */
    public ThresholdPredicate(double threshold, int kind) {
        super();
        this.kind = kind;
        this.threshold = threshold;
    }
    
    @java.lang.Override
    public final java.lang.Object invoke(java.lang.Object item) {
        boolean result;
        // Kind 1 takes a Double. Kind 0 takes a ball trail point and every kind other than 0 or 1 a
        // ClipRange, each checked by a different detector.
        switch (kind) {
            case 0:
                result = threshold - ((Number) ((ba.g_2) item).i).doubleValue() > 0.8d;
                break;
            case 1:
                result = PythonNativeMedia.matchesSeconds(threshold, (Double) item);
                break;
            default:
                result = ((Number) ((ClipRange) item).time).doubleValue() < threshold;
                break;
        }
        return result;
    }
}
