/*
 * Per-frame wrist, ball and arm pose measurements for one local track.
 */
package net.zaltalio.hoopclip.analysis

data class PoseEvidence(
    val frame: Int,
    val localTrackId: Int,
    val wristBallDistance: Double,
    val raised: Double,
    val extensionValue: Double,
    val wristConfidence: Double,
)
