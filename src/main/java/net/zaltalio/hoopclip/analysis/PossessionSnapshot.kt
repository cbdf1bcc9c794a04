/*
 * Immutable per-frame record of owner ids; the single owner may be null.
 */
package net.zaltalio.hoopclip.analysis

data class PossessionSnapshot(
    val frame: Int,
    val ownerTrackId: Int?,
    val ownerTrackIds: List<Int>,
    val ownersBySegment: List<SegmentOwner>,
    val rankedOwners: List<RankedOwner>,
)
