/*
 * Groups tuning thresholds and time windows into an immutable data class where every parameter has
 * a default, so callers pass only the values they want changed.
 */
package net.zaltalio.hoopclip.analysis

/**
 * Defaults pair looser and stricter limits, such as shortGapSeconds 0.35 under maximumGapSeconds
 * 0.75, and the constructor enforces no ordering between them.
 */
data class TrackletGraphConfig(
    val lookbackSeconds: Double = 8.0,
    val postSeconds: Double = 0.0,
    val maximumGapSeconds: Double = 0.75,
    val shortGapSeconds: Double = 0.35,
    val maximumDistanceHeights: Double = 1.20,
    val reidMaximumDistanceHeights: Double = 2.00,
    val minimumSizeRatio: Double = 0.55,
    val minimumLinkScore: Double = 0.70,
    val minimumReidSimilarity: Double = 0.72,
    val strongReidSimilarity: Double = 0.80,
    val minimumReidMargin: Double = 0.05,
    val strongMinimumReidMargin: Double = 0.03,
    val maximumModerateTerminalOverlap: Double = 0.35,
    val maximumStrongTerminalOverlap: Double = 0.90,
    val minimumEndpointIdentityQuality: Double = 0.35
)
