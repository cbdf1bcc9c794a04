/*
 * Decides, after each coverage update, whether analysis should save nothing, save progress, or run
 * a fuller event checkpoint. It tracks the last saved coverage, and the coverage and time of the
 * last event checkpoint.
 */
package net.zaltalio.hoopclip.analysis;

import common.CoroutineUtils;

import kotlin.enums.EnumEntries;

public final class AnalysisCheckpointSchedule {
    public static final int $stable = 8;
    private double eventProgress;
    private long eventTime;
    private double savedProgress;

    public enum Work {
        NONE,
        PROGRESS,
        EVENTS;

        private static final EnumEntries<Work> $ENTRIES = CoroutineUtils.enumEntries(values());

        public static EnumEntries<Work> getEntries() {
            return $ENTRIES;
        }
    }

    public AnalysisCheckpointSchedule(long startTime) {
        this.eventTime = startTime;
    }

    /**
     * A gain under 0.02 returns NONE without moving savedProgress, so small steps add up. For
     * example, starting from 0, coverage 0.12 at 31 s after start returns EVENTS, while the same
     * 0.12 at 20 s returns PROGRESS.
     */
    public final Work next(double coverage, long now) {
        if (coverage - this.savedProgress < 0.02d) {
            return Work.NONE;
        }
        this.savedProgress = coverage;
        if (coverage < 0.98d && coverage - this.eventProgress >= 0.1d && now - this.eventTime >= 30000) {
            this.eventProgress = coverage;
            this.eventTime = now;
            return Work.EVENTS;
        }
        return Work.PROGRESS;
    }
}
