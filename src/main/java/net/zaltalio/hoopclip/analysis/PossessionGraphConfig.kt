/*
 * Mutable tuning settings whose every field has a default.
 */
package net.zaltalio.hoopclip.analysis

/**
 * Being a data class of vars, it can be built with no arguments and changed field by field
 * afterwards.
 */
data class PossessionGraphConfig(
    var fps: Double = 30.0,

    var initialWindowSeconds: Double = 3.0,

    var expandedWindowSeconds: List<Double> = listOf(5.0, 8.0),

    var posteriorThreshold: Double = 0.75,

    var posteriorMargin: Double = 0.25,

    var minimumStableSeconds: Double = 0.3,

    var maximumHandoffGapSeconds: Double = 0.5,

    var maximumHandoffSpeedHeights: Double = 0.3,

    var flightExtrapolationFrames: Int = 18,
)
