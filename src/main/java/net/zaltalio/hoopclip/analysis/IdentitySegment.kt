/*
 * Tags one frame range, start and end, with a tracklet id.
 */
package net.zaltalio.hoopclip.analysis

data class IdentitySegment(
    val trackletId: Int,
    val startFrame: Int,
    val endFrame: Int,
)
