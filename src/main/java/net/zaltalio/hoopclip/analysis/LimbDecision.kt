/*
 * Pairs a segment id with a reason string; both are required.
 */
package net.zaltalio.hoopclip.analysis

data class LimbDecision(
    val segmentId: Int,
    val reason: String,
)
