/*
 * Holds the result of aligning observed ball flight frames with target segments.
 */
package net.zaltalio.hoopclip.analysis

data class BallTrackAlignment(
    val status: String,
    val targetSegmentIds: List<Int>,
    val observedFlightFrames: Int,
    val coverage: Double,
    val candidates: List<AlignmentCandidate>,
    val unmatchedObservationFrames: List<Int> = emptyList(),
    val basis: String = "flight_measurements"
)
