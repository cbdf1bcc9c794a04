/*
 * Every field has a default, so IdentityScope() gives mode and evidence "tracklet", no tracklet id
 * and empty lists.
 */
package net.zaltalio.hoopclip.analysis

data class IdentityScope(
    val mode: String = "tracklet",
    val trackletId: Int? = null,
    val segments: List<IdentitySegment> = emptyList(),
    val evidence: String = "tracklet",
    val referenceFrames: List<Int> = emptyList(),
)
