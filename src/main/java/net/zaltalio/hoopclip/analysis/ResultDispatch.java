package net.zaltalio.hoopclip.analysis;

import java.util.Map;

import kotlin.jvm.functions.Function1;

import ballmodel.BallModelInput;

import core.ClipRange;

import core.PosteriorSample;

/** 按 kind 选择要执行的单参数函数体。 */
public final class ResultDispatch implements Function1<java.lang.Object, java.lang.Object> {
    public final int kind;
    
    /**
     * kind is fixed at construction, so one instance always runs the same branch.
     */
    public ResultDispatch(int kind) {
        super();
        this.kind = kind;
    }
    
    @java.lang.Override
    public final java.lang.Object invoke(java.lang.Object any) {
        // Each kind fixes the argument type its cast expects; an argument of any other type throws
        // ClassCastException there.
        switch (kind) {
            case 0:
                return AnalysisPipeline.ignoreProgress((Double) any);
            case 1:
                return ((BallModelContract.Companion) null).mapInput((BallModelInput) any);
            case 2:
                return EventAnnotationRenderer.mapSeconds((Double) any);
            case 3:
                return PersonOcclusion.observationKey((PersonOcclusion.Observation) any);
            case 4:
                return PersonOcclusion.observationValue((PersonOcclusion.Observation) any);
            case 5:
                return PersonOcclusion.observationWeight((PersonOcclusion.Observation) any);
            case 6:
                return PlayerAttributionPass.mapSeconds((Double) any);
            case 7:
                return PlayerIdentityPipeline.segmentKey((IdentitySegment) any);
            case 8:
                return PlayerReidEmbeddings.entryKey((Map.Entry) any);
            case 9:
                return PlayerReidEmbeddings.entryValue((Map.Entry) any);
            // Kind 10 maps to rangeSecond and 11 to rangeFirst. Keep the numbers paired with their
            // callers, not with the order of the names.
            case 10:
                return PlayerReidEmbeddings.rangeSecond((ClipRange) any);
            case 11:
                return PlayerReidEmbeddings.rangeFirst((ClipRange) any);
            case 12:
                return PlayerTrackletGraph.mapIndex((Integer) any);
            case 13:
                return PythonBasketballRuntime.mapSeconds((Double) any);
            case 14:
                return PythonNativeMedia.mapSeconds((Double) any);
            case 15:
                return ThreetwoTrajectory.sampleKey((PosteriorSample) any);
            case 16:
                return ThreetwoTrajectory.sampleValue((PosteriorSample) any);
            case 17:
                return ThreetwoTrajectory.seedX((RimSeed) any);
            case 18:
                return ThreetwoTrajectory.seedY((RimSeed) any);
            case 19:
                return ThreetwoTrajectory.seedRadius((RimSeed) any);
            case 20:
                return ThreetwoTrajectory.seedScore((RimSeed) any);
            case 21:
                return ThreetwoTrajectory.seedTime((RimSeed) any);
            // Any kind outside 0–21, negatives included, reaches this branch and must receive a
            // String.
            default:
                return TrackCsvTimeline.parseField((String) any);
        }
    }
}
