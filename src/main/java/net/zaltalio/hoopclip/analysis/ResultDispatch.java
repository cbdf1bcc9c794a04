/*
 * Each kind from 0 to 21 has its own case, and every other kind falls to the default. Kinds 0, 2,
 * 6, 13 and 14 all forward a Double to AnalysisPipeline.ignoreProgress. Kinds 3 to 5 read one
 * property of a PersonOcclusion.Observation, and 8 and 9 average a map entry's list with
 * PlayerIdentity.normalizedMean. Kinds 15 to 21 pick parts of a Triple or a RimSeed. The default
 * tests a String line. Cases that share a body are still separate numbers, so changing one case
 * affects only the callers built with that kind.
 */
package net.zaltalio.hoopclip.analysis;

import java.util.Map;

import kotlin.jvm.functions.Function1;

import xa.d_2;

import kotlin.Pair;

import kotlin.Triple;

/** 按 kind 选择要执行的单参数函数体。 */
public final class ResultDispatch implements Function1<java.lang.Object, java.lang.Object> {
    public final int kind;
    
    public ResultDispatch(int kind) {
        super();
        this.kind = kind;
    }
    
    @java.lang.Override
    public final java.lang.Object invoke(java.lang.Object any) {
        switch (kind) {
            case 0:
                return AnalysisPipeline.ignoreProgress((Double) any);
            case 1:
                // Casts the argument to d_2 and returns whatever
                // BallModelContract.Companion.firstGroup gives for it.
                return BallModelContract.Companion.firstGroup((d_2) any);
            case 2:
                return AnalysisPipeline.ignoreProgress((Double) any);
            case 3:
                return ((PersonOcclusion.Observation) any).getVisibility();
            case 4:
                return ((PersonOcclusion.Observation) any).getOverlap();
            case 5:
                return ((PersonOcclusion.Observation) any).getDetection();
            case 6:
                return AnalysisPipeline.ignoreProgress((Double) any);
            case 7:
                // Builds a comma-joined key from the tracklet id, the start frame and the end
                // frame. For example, id 7 spanning frames 120 to 180 gives "7,120,180".
                return ((IdentitySegment) any).getTrackletId() + "," + ((IdentitySegment) any).getStartFrame() + ","
                        + ((IdentitySegment) any).getEndFrame();
            case 8:
                // The entry's key is dropped; only its value, cast to List, is averaged.
                return PlayerIdentity.INSTANCE.normalizedMean((java.util.List) ((Map.Entry) any).getValue());
            case 9:
                return PlayerIdentity.INSTANCE.normalizedMean((java.util.List) ((Map.Entry) any).getValue());
            // Kind 10 returns the pair's second and 11 its first. Keep the numbers paired with their
            // callers, not with the order of first and second.
            case 10:
                return ((Pair) any).getSecond();
            case 11:
                return ((Pair) any).getFirst();
            case 12:
                // Kind 12 returns its argument unchanged after an Integer cast; any other type
                // throws ClassCastException.
                return (Integer) any;
            case 13:
                return AnalysisPipeline.ignoreProgress((Double) any);
            case 14:
                return AnalysisPipeline.ignoreProgress((Double) any);
            case 15:
                return ((Triple) any).getFirst();
            case 16:
                // Kind 16 expects a PixelBox as the Triple's second element and returns that box's
                // frame.
                return ((PixelBox) ((Triple) any).getSecond()).getFrame();
            case 17:
                return ((RimSeed) any).getRimId();
            case 18:
                return ((RimSeed) any).getEventFrame();
            case 19:
                return ((RimSeed) any).getSeedCrossingError();
            case 20:
                // Kinds 20 and 21 repeat the bodies of 17 and 18; they stay separate numbers.
                return ((RimSeed) any).getRimId();
            case 21:
                return ((RimSeed) any).getEventFrame();
            default:
                // Every kind above 21 reaches this branch and casts the argument to String before
                // the blank-line test.
                return TrackCsvTimeline.isNotBlankLine((String) any);
        }
    }
}
