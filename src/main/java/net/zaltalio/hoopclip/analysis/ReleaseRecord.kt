/*
 * Holds one detected release: its frame range, owning track, ball positions, owner scores and
 * evidence counts; only status is mutable.
 */
package net.zaltalio.hoopclip.analysis

/**
 * Data-class equality and hashCode include status and ownerCandidates, so changing status changes
 * how records compare.
 */
data class ReleaseRecord(
    val releaseId: Int,
    val releaseStartFrame: Int,
    val releaseEndFrame: Int,
    val ownerTrackId: Int,
    val ballSegmentId: Int,
    val ballX: Double,
    val ballY: Double,
    val freeBallX: Double,
    val freeBallY: Double,
    val ownerScore: Double,
    val ownerMargin: Double,
    val evidenceFrames: Int,
    val evidenceSpanFrames: Int,
    val viterbiFrames: Int,
    val ownerCandidates: List<WindowOwner>,
    var status: String
)
