/*
 * Records one frame's segment aspect ratio, on-person flag and reason text.
 */
package net.zaltalio.hoopclip.analysis

data class ShapeDecision(
    val frame: Int, val segmentId: Int, val rawAspectRatio: Double,
    val onPerson: Boolean, val reason: String,
)
