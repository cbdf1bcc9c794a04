/*
 * Groups a segment id with its frame support, median distance and named gates.
 */
package net.zaltalio.hoopclip.analysis

data class AlignmentCandidate(
    val segmentId: Int,
    val supportFrames: Int,
    val medianDistanceRims: Double,
    val gates: Map<String, Boolean>,
)
