package net.zaltalio.hoopclip.analysis

import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Defaults are the legacy profile. Properties are mutable, so a caller that changes one instance
 * does not change another; the factories below always build a new instance.
 */
data class BallTrackerConfig(
    var candidateConfidence: Double = 0.05,
    var newTrackConfidence: Double = 0.25,
    /** Matched frames inside [confirmationWindow] needed to confirm a track. */
    var confirmationHits: Int = 2,
    var confirmationWindow: Int = 3,
    var expireUnconfirmedTracks: Boolean = true,
    var maximumTracks: Int = 8,
    var maximumPredictionGap: Int = 3,
    var trackMemoryFrames: Int = 10,
    var minimumNewTrackDistance: Double = 45.0,
    var maximumObservedSpeed: Double = 90.0,
    var maximumAcceleration: Double = 50.0,
    var maximumDimensionFactor: Double = 1.45,
    var searchRadiusBase: Double = 60.0,
    var tentativeSearchRadius: Double = 90.0,
    var searchRadiusPerMiss: Double = 25.0,
    var searchRadiusMaximum: Double = 140.0,
    /** Distance model; see [SearchRadiusMode]. */
    var searchRadiusMode: SearchRadiusMode = SearchRadiusMode.LEGACY,
    /** Kalman process noise. */
    var processVariance: Double = 49.0,
    var highMahalanobisGate: Double = 12.0,
    var lowMahalanobisGate: Double = 7.0,
    var highMinimumScore: Double = 0.46,
    var lowMinimumScore: Double = 0.54,
    var maximumAspectRatio: Double = 3.5,
    var trustedAspectRatio: Double = 1.5,
    var maximumAreaFraction: Double = 0.008
) {
    /**
     * forAdaptiveEvents copies the event-evidence profile and changes only searchRadiusMode.
     */
    companion object {
        /** Same profile as [forEventEvidence]. */
        fun forE091Events(): BallTrackerConfig = forEventEvidence()

        /**
         * Event-evidence profile:
         *
         * - `expireUnconfirmedTracks` off.
         * - `searchRadiusPerMiss` 0, so the search radius does not grow
         *   with consecutive misses; `searchRadiusMaximum` stays 140.
         * - `maximumAspectRatio` and `trustedAspectRatio` both 3.5.
         * - All other values are the defaults.
         */
        fun forEventEvidence(): BallTrackerConfig = BallTrackerConfig(
            minimumNewTrackDistance = 45.0,
            searchRadiusBase = 60.0,
            searchRadiusPerMiss = 0.0,
            searchRadiusMaximum = 140.0,
            maximumObservedSpeed = 90.0,
            maximumAcceleration = 50.0,
            maximumDimensionFactor = 1.45,
            maximumAspectRatio = 3.5,
            trustedAspectRatio = 3.5,
            maximumAreaFraction = 0.008,
            confirmationHits = 2,
            expireUnconfirmedTracks = false,
            maximumPredictionGap = 3
        )

        /**
         * Config for windowed detection, scaled to the frame's short side
         * and the captured frame rate. Both inputs are clamped to at least 1.
         *
         * Pixel distances scale with the short side; frame counts scale
         * with the frame rate (relative to 30 fps), and per-frame speed and
         * acceleration are re-expressed for the actual sampling interval.
         * The search radius uses the filter covariance.
         */
        fun forWindowedEvents(shortSidePixels: Double, capturedFps: Double): BallTrackerConfig {
            // Clamping keeps every derived pixel distance positive.
            val shortSide = max(shortSidePixels, 1.0)
            // Clamping keeps 30 / fps finite; a zero or negative capture rate is treated as 1 fps.
            val fps = max(capturedFps, 1.0)
            // This is the sampling interval in units of a 30 fps frame. Per-frame speed scales by
            // it once, and acceleration and process deviation scale by its square. For example, at
            // 60 fps the scale is 0.5 and the squared factor is 0.25.
            val scale = 30.0 / fps
            // For example, a short side of 20 px at 60 fps gives 0.188 * 20 * 0.25 = 0.94, so
            // processVariance is about 0.88.
            val processDeviation = 0.188 * shortSide * scale * scale
            // The unscaled value also sets tentativeSearchRadius, which does not change with fps.
            val maximumObservedSpeed = 2.4 * shortSide
            // Frame counts are rounded and floored at 1. At 10 fps the prediction gap is 1 and the
            // track memory is 3.
            return BallTrackerConfig(
                candidateConfidence = 0.05,
                newTrackConfidence = 0.25,
                confirmationHits = 2,
                confirmationWindow = 3,
                expireUnconfirmedTracks = false,
                maximumTracks = 8,
                maximumPredictionGap = max(1, (3.0 * fps / 30.0).roundToInt()),
                trackMemoryFrames = max(1, (10.0 * fps / 30.0).roundToInt()),
                minimumNewTrackDistance = 1.2 * shortSide,
                maximumObservedSpeed = maximumObservedSpeed * scale,
                maximumAcceleration = 1.34 * shortSide * scale * scale,
                maximumDimensionFactor = 1.45,
                searchRadiusBase = 1.6 * shortSide,
                tentativeSearchRadius = maximumObservedSpeed,
                searchRadiusPerMiss = 0.0,
                searchRadiusMaximum = 3.75 * shortSide,
                searchRadiusMode = SearchRadiusMode.COVARIANCE,
                processVariance = processDeviation * processDeviation,
                highMahalanobisGate = 12.0,
                lowMahalanobisGate = 7.0,
                highMinimumScore = 0.46,
                lowMinimumScore = 0.54,
                maximumAspectRatio = 3.5,
                trustedAspectRatio = 3.5,
                maximumAreaFraction = 0.008
            )
        }

        /** [forE091Events] with the covariance-based search radius. */
        fun forAdaptiveEvents(): BallTrackerConfig =
            forE091Events().copy(searchRadiusMode = SearchRadiusMode.COVARIANCE)
    }
}
