/*
 * Picks the two frames a training-form analysis reports: a release frame, and a set frame strictly
 * before it. The input is a list of per-frame candidates, each with a validity flag, a set cost, a
 * release cost, a time and set/release marks. The method works on lists of indices into the input,
 * narrowing them step by step. Each pick is made by minWithOrNull with a cost-then-time comparator
 * built over the same list. The ClipRange result pairs the set index with the release index.
 */
package net.zaltalio.hoopclip.analysis;

import base.CoroutineUtils;

import core.ClipRange;

import collect.CollectionOps;

import ranges.IntProgression;

import ranges.IntProgressionIterator;

import java.util.ArrayList;
import java.util.List;

public final class TrainingFrameSelection {
    @org.jetbrains.annotations.NotNull
    public static final net.zaltalio.hoopclip.analysis.TrainingFrameSelection INSTANCE = new TrainingFrameSelection();
    public static final int $stable = 0;
    
    private TrainingFrameSelection() {
        super();
    }
    
    /**
     * 选择一个设定帧与一个释放帧，返回（设定帧序号，释放帧序号）。
     * <p>
     * 释放帧优先取之前存在设定帧的释放候选；没有时退回任何之前存在可用帧的帧。
     * 按释放代价最低、时间最早取释放帧。设定帧取释放之前的帧，优先设定候选，
     * 按设定代价最低、时间最早选取。找不到时返回 null。
     */
    @org.jetbrains.annotations.Nullable
    public final ClipRange select(@org.jetbrains.annotations.NotNull
    List<TrainingFrameCandidate> frames) {
        // 只保留有效且两项代价均为有限值的帧
        IntProgression indices = CoroutineUtils.getIndices(frames);
        ArrayList<Integer> usable = new ArrayList<>();
        IntProgressionIterator iterator = (IntProgressionIterator) indices.iterator();
        while (iterator.hasNext()) {
            int index = ((Number) iterator.next()).intValue();
            TrainingFrameCandidate frame = frames.get(index);
            // Math.abs(x) <= Double.MAX_VALUE is false for NaN and both infinities, so any such
            // cost drops the frame.
            if (frame.getValid() && Math.abs(frame.getSetCost()) <= Double.MAX_VALUE
                    && Math.abs(frame.getReleaseCost()) <= Double.MAX_VALUE) {
                usable.add(index);
            }
        }
        
        ArrayList<Integer> releaseCandidates = new ArrayList<>();
        for (Integer candidate : usable) {
            TrainingFrameCandidate frame = frames.get(candidate);
            if (!frame.isRelease()) {
                continue;
            }
            // Any usable set frame with a strictly smaller time qualifies the release, and the
            // inner loop stops at the first one found. A release whose only set frames share its
            // time is left out.
            for (Integer other : usable) {
                TrainingFrameCandidate earlier = frames.get(other);
                if (earlier.isSet() && earlier.getTime() < frame.getTime()) {
                    releaseCandidates.add(candidate);
                    break;
                }
            }
        }
        // Example: a usable set frame at time 0.5 and releases at 1.0 (cost 0.3) and 1.4 (cost
        // 0.2). Both releases qualify, and their costs 0.3 and 0.2 decide the pick before time is
        // consulted.
        Integer release = (Integer) CollectionOps.minWithOrNull(releaseCandidates,
                new TrainingFrameSelection$select$$inlined$thenBy$1<>(
                        new TrainingFrameSelection$select$$inlined$compareBy$1<>(frames), frames));
        // Fallback: any usable frame that has some strictly earlier usable frame may serve as the
        // release. If fewer than two usable frames exist, or all share one time, none qualifies
        // and select returns null.
        if (release == null) {
            ArrayList<Integer> laterFrames = new ArrayList<>();
            for (Integer candidate : usable) {
                for (Integer other : usable) {
                    if (frames.get(other).getTime() < frames.get(candidate).getTime()) {
                        laterFrames.add(candidate);
                        break;
                    }
                }
            }
            release = (Integer) CollectionOps.minWithOrNull(laterFrames,
                    new TrainingFrameSelection$select$$inlined$thenBy$2<>(
                            new TrainingFrameSelection$select$$inlined$compareBy$2<>(frames), frames));
            if (release == null) {
                return null;
            }
        }
        // Unboxing is safe at this point because both null outcomes have already returned.
        int releaseIndex = release;
        
        // Frames at exactly the release time are excluded, because the set frame must be strictly
        // earlier.
        ArrayList<Integer> before = new ArrayList<>();
        for (Integer candidate : usable) {
            if (frames.get(candidate).getTime() < frames.get(releaseIndex).getTime()) {
                before.add(candidate);
            }
        }
        ArrayList<Integer> setBefore = new ArrayList<>();
        for (Integer candidate : before) {
            if (frames.get(candidate).isSet()) {
                setBefore.add(candidate);
            }
        }
        // Whichever path chose the release, some usable frame is strictly earlier than it, so
        // before is never empty here and the pick below has at least one index to compare.
        ArrayList<Integer> setCandidates = !setBefore.isEmpty() ? setBefore : before;
        Integer set = (Integer) CollectionOps.minWithOrNull(setCandidates,
                new TrainingFrameSelection$select$$inlined$thenBy$3<>(
                        new TrainingFrameSelection$select$$inlined$compareBy$3<>(frames), frames));
        if (set != null) {
            return new ClipRange(set, release);
        }
        return null;
    }
}
