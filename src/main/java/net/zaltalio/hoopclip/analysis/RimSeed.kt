/*
 * Describes one rim seed for a ball track, with its frame pair, gap, error measures and downward
 * speed.
 */
package net.zaltalio.hoopclip.analysis

/**
 * seedRoute defaults to "rim_candidate" when no route is given.
 */
data class RimSeed(
    val rimId: Int,
    val ballTrackId: Int,
    val frameBefore: Int,
    val eventFrame: Int,
    val gap: Int,
    val seedCrossingError: Double,
    val seedHorizontalError: Double,
    val seedVerticalError: Double,
    val seedDownwardSpeed: Double,
    val seedRoute: String = "rim_candidate",
)
