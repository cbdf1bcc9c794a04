package net.zaltalio.hoopclip.analysis;

import kotlin.jvm.functions.Function1;

import core.ClipRange;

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
        // Kind 1 takes a Double. Kind 0 and every kind other than 0 or 1 take a ClipRange, each
        // checked by a different detector.
        switch (kind) {
            case 0:
                result = HoopCrossingMakeDetector.rangeContains(threshold, (ClipRange) item);
                break;
            case 1:
                result = PythonNativeMedia.matchesSeconds(threshold, (Double) item);
                break;
            default:
                result = ShotStateMachine.rangeContains(threshold, (ClipRange) item);
                break;
        }
        return result;
    }
}
