/*
 * A snapshot of player state in which every field is final except four volatile position fields.
 * Each copyWith method builds a new instance that copies all fields and replaces one group, so an
 * older snapshot's final fields never change under code still holding it. createInitial gives the
 * empty starting state. getEstimatedPositionUs extrapolates the stored value from its update time
 * while playback runs, and copyWithUpdatedPosition freezes that estimate into a new snapshot.
 */
package app.media2;

import android.os.SystemClock;

import java.util.List;

import collect.ParsedMediaItem;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.exoplayer.trackselection.TrackSelectorResult;
import androidx.media3.common.util.Util;

public final class PlaybackInfo {

    /**
     * A period id keyed by a fresh Object, so it equals only ids built from this same instance;
     * the initial state uses it as both current and loading id.
     */
    public static final MediaPeriodId EMPTY_PERIOD_ID = new MediaPeriodId(new Object());

    /**
     * Holds the Timeline passed to the constructor; copyWithTimeline is the only copy method that
     * replaces it.
     */
    public final Timeline playlist;
    public final MediaPeriodId mediaPeriodId;
    public final long startPositionUs;
    public final long contentPositionUs;
    public final int playbackState;
    public final ExoPlaybackException playbackError;
    public final boolean isLoading;
    public final TrackGroupArray trackGroupArray;
    public final TrackSelectorResult trackSelectorResult;
    public final List staticMetadata;
    public final MediaPeriodId loadingMediaPeriodId;
    public final boolean playWhenReady;
    public final int playWhenReadyChangeReason;
    public final int playbackSuppressionReason;
    public final PlaybackParameters playbackParameters;
    public final boolean isOffloaded;

    /**
     * Volatile, unlike the other fields, so writes on one thread are visible to readers of a
     * shared snapshot on another. positionUpdateTimeMs is the timestamp that
     * getEstimatedPositionUs pairs with totalBufferedDurationUs.
     */
    public volatile long positionUs;
    public volatile long bufferedPositionUs;
    public volatile long totalBufferedDurationUs;
    public volatile long positionUpdateTimeMs;

    public PlaybackInfo(
            Timeline timeline,
            MediaPeriodId mediaPeriodId,
            long startPositionUs,
            long contentPositionUs,
            int playbackState,
            ExoPlaybackException playbackError,
            boolean isLoading,
            TrackGroupArray trackGroupArray,
            TrackSelectorResult trackSelectorResult,
            List staticMetadata,
            MediaPeriodId loadingMediaPeriodId,
            boolean playWhenReady,
            int playWhenReadyChangeReason,
            int playbackSuppressionReason,
            PlaybackParameters playbackParameters,
            long positionUs,
            long bufferedPositionUs,
            long totalBufferedDurationUs,
            long positionUpdateTimeMs,
            boolean isOffloaded) {
        this.playlist = timeline;
        this.mediaPeriodId = mediaPeriodId;
        this.startPositionUs = startPositionUs;
        this.contentPositionUs = contentPositionUs;
        this.playbackState = playbackState;
        this.playbackError = playbackError;
        this.isLoading = isLoading;
        this.trackGroupArray = trackGroupArray;
        this.trackSelectorResult = trackSelectorResult;
        this.staticMetadata = staticMetadata;
        this.loadingMediaPeriodId = loadingMediaPeriodId;
        this.playWhenReady = playWhenReady;
        this.playWhenReadyChangeReason = playWhenReadyChangeReason;
        this.playbackSuppressionReason = playbackSuppressionReason;
        this.playbackParameters = playbackParameters;
        this.positionUs = positionUs;
        this.bufferedPositionUs = bufferedPositionUs;
        this.totalBufferedDurationUs = totalBufferedDurationUs;
        this.positionUpdateTimeMs = positionUpdateTimeMs;
        this.isOffloaded = isOffloaded;
    }

    public static PlaybackInfo createInitial(TrackSelectorResult trackSelectorResult) {
        Timeline timeline = Timeline.EMPTY;
        MediaPeriodId mediaPeriodId = EMPTY_PERIOD_ID;
        // Starts from an empty timeline and track groups, EMPTY_PERIOD_ID for both ids,
        // playbackState 1, no error, not loading or playing, and default parameters. The start
        // position is Long.MIN_VALUE + 1, and all other positions and the timestamp are zero.
        return new PlaybackInfo(
                timeline,
                mediaPeriodId,
                -9223372036854775807L,
                0L,
                1,
                null,
                false,
                TrackGroupArray.EMPTY,
                trackSelectorResult,
                ParsedMediaItem.EMPTY,
                mediaPeriodId,
                false,
                1,
                0,
                PlaybackParameters.DEFAULT,
                0L,
                0L,
                0L,
                0L,
                false);
    }

    /**
     * Replaces totalBufferedDurationUs with getEstimatedPositionUs() and positionUpdateTimeMs with
     * the current elapsedRealtime. For example, at speed 1.0 with 2,000,000 stored and 500 ms
     * elapsed, the copy holds 2,500,000 and now, so its later estimates extrapolate from this
     * moment.
     */
    public final PlaybackInfo copyWithUpdatedPosition() {
        return new PlaybackInfo(
                this.playlist,
                this.mediaPeriodId,
                this.startPositionUs,
                this.contentPositionUs,
                this.playbackState,
                this.playbackError,
                this.isLoading,
                this.trackGroupArray,
                this.trackSelectorResult,
                this.staticMetadata,
                this.loadingMediaPeriodId,
                this.playWhenReady,
                this.playWhenReadyChangeReason,
                this.playbackSuppressionReason,
                this.playbackParameters,
                this.positionUs,
                this.bufferedPositionUs,
                getEstimatedPositionUs(),
                SystemClock.elapsedRealtime(),
                this.isOffloaded);
    }

    /**
     * Replaces only loadingMediaPeriodId; mediaPeriodId itself is copied unchanged.
     */
    public final PlaybackInfo copyWithPeriodId(MediaPeriodId mediaPeriodId) {
        return new PlaybackInfo(
                this.playlist,
                this.mediaPeriodId,
                this.startPositionUs,
                this.contentPositionUs,
                this.playbackState,
                this.playbackError,
                this.isLoading,
                this.trackGroupArray,
                this.trackSelectorResult,
                this.staticMetadata,
                mediaPeriodId,
                this.playWhenReady,
                this.playWhenReadyChangeReason,
                this.playbackSuppressionReason,
                this.playbackParameters,
                this.positionUs,
                this.bufferedPositionUs,
                this.totalBufferedDurationUs,
                this.positionUpdateTimeMs,
                this.isOffloaded);
    }

    /**
     * Replaces the period id, track groups, track selection, static metadata and position values,
     * and stamps positionUpdateTimeMs with the current time. Playback state, error, loading flag
     * and play flags carry over.
     */
    public final PlaybackInfo copyWithNewPosition(
            MediaPeriodId mediaPeriodId,
            long startPositionUs,
            long contentPositionUs,
            long positionUs,
            long bufferedPositionUs,
            TrackGroupArray trackGroupArray,
            TrackSelectorResult trackSelectorResult,
            List staticMetadata) {
        long playbackRealtimeMs = SystemClock.elapsedRealtime();
        return new PlaybackInfo(
                this.playlist,
                mediaPeriodId,
                contentPositionUs,
                positionUs,
                this.playbackState,
                this.playbackError,
                this.isLoading,
                trackGroupArray,
                trackSelectorResult,
                staticMetadata,
                this.loadingMediaPeriodId,
                this.playWhenReady,
                this.playWhenReadyChangeReason,
                this.playbackSuppressionReason,
                this.playbackParameters,
                this.positionUs,
                bufferedPositionUs,
                startPositionUs,
                playbackRealtimeMs,
                this.isOffloaded);
    }

    /**
     * Replaces playWhenReady, its change reason and the suppression reason together; the arguments
     * come reason first, then flag, which is not field order.
     */
    public final PlaybackInfo copyWithPlaybackState(int playWhenReadyChangeReason, boolean playWhenReady, int playbackSuppressionReason) {
        return new PlaybackInfo(
                this.playlist,
                this.mediaPeriodId,
                this.startPositionUs,
                this.contentPositionUs,
                this.playbackState,
                this.playbackError,
                this.isLoading,
                this.trackGroupArray,
                this.trackSelectorResult,
                this.staticMetadata,
                this.loadingMediaPeriodId,
                playWhenReady,
                playWhenReadyChangeReason,
                playbackSuppressionReason,
                this.playbackParameters,
                this.positionUs,
                this.bufferedPositionUs,
                this.totalBufferedDurationUs,
                this.positionUpdateTimeMs,
                this.isOffloaded);
    }

    /**
     * Replaces only playbackError; passing null clears it.
     */
    public final PlaybackInfo copyWithPlaybackError(ExoPlaybackException playbackError) {
        return new PlaybackInfo(
                this.playlist,
                this.mediaPeriodId,
                this.startPositionUs,
                this.contentPositionUs,
                this.playbackState,
                playbackError,
                this.isLoading,
                this.trackGroupArray,
                this.trackSelectorResult,
                this.staticMetadata,
                this.loadingMediaPeriodId,
                this.playWhenReady,
                this.playWhenReadyChangeReason,
                this.playbackSuppressionReason,
                this.playbackParameters,
                this.positionUs,
                this.bufferedPositionUs,
                this.totalBufferedDurationUs,
                this.positionUpdateTimeMs,
                this.isOffloaded);
    }

    /**
     * The argument replaces playbackState, while isLoading is copied unchanged.
     */
    public final PlaybackInfo copyWithLoadingState(int loadingState) {
        return new PlaybackInfo(
                this.playlist,
                this.mediaPeriodId,
                this.startPositionUs,
                this.contentPositionUs,
                loadingState,
                this.playbackError,
                this.isLoading,
                this.trackGroupArray,
                this.trackSelectorResult,
                this.staticMetadata,
                this.loadingMediaPeriodId,
                this.playWhenReady,
                this.playWhenReadyChangeReason,
                this.playbackSuppressionReason,
                this.playbackParameters,
                this.positionUs,
                this.bufferedPositionUs,
                this.totalBufferedDurationUs,
                this.positionUpdateTimeMs,
                this.isOffloaded);
    }

    /**
     * Replaces only the timeline; period ids and positions are copied as they are.
     */
    public final PlaybackInfo copyWithTimeline(Timeline timeline) {
        return new PlaybackInfo(
                timeline,
                this.mediaPeriodId,
                this.startPositionUs,
                this.contentPositionUs,
                this.playbackState,
                this.playbackError,
                this.isLoading,
                this.trackGroupArray,
                this.trackSelectorResult,
                this.staticMetadata,
                this.loadingMediaPeriodId,
                this.playWhenReady,
                this.playWhenReadyChangeReason,
                this.playbackSuppressionReason,
                this.playbackParameters,
                this.positionUs,
                this.bufferedPositionUs,
                this.totalBufferedDurationUs,
                this.positionUpdateTimeMs,
                this.isOffloaded);
    }

    /**
     * When not playing normally, returns totalBufferedDurationUs as stored. Otherwise it adds the
     * elapsed time, scaled by speed, to the stored value. For example, 5,000,000 µs stored 200 ms
     * ago at speed 1.5: usToMs gives 5000, plus (long)(200 * 1.5) = 300, gives 5300 ms, returned
     * as 5,300,000 µs. Any sub-millisecond part of the stored value is dropped.
     */
    public final long getEstimatedPositionUs() {
        if (!isPlayingNormally()) {
            return this.totalBufferedDurationUs;
        }
        long bufferedPositionUs;
        long playbackUpdateTimeMs;
        // re-read until both volatile fields come from the same update
        do {
            playbackUpdateTimeMs = this.positionUpdateTimeMs;
            bufferedPositionUs = this.totalBufferedDurationUs;
        } while (playbackUpdateTimeMs != this.positionUpdateTimeMs);
        // elapsedRealtime is monotonic and keeps counting through sleep, so wall-clock changes do
        // not skew the estimate.
        long elapsedTimeMs = SystemClock.elapsedRealtime() - playbackUpdateTimeMs;
        return Util.msToUs(
                Util.usToMs(bufferedPositionUs)
                        + (long) (elapsedTimeMs * this.playbackParameters.speed));
    }

    /**
     * True only when playbackState is 3, playWhenReady is set and the suppression reason is 0; any
     * other combination freezes the estimate.
     */
    public final boolean isPlayingNormally() {
        return this.playbackState == 3 && this.playWhenReady && this.playbackSuppressionReason == 0;
    }
}
