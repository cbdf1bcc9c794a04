/*
 * Records one repair as a kind plus an anchor tracklet id, with optional replacement, source,
 * conflict frames and scores.
 */
package net.zaltalio.hoopclip.analysis

/**
 * Only the first two fields are required; the rest default to null, an empty list, 0.0 or false.
 */
data class IdentitySwitchRepair(
    val kind: String,
    val anchorTrackletId: Int,
    val replacementTrackletId: Int? = null,
    val sourceTrackletId: Int? = null,
    val conflictStartFrame: Int? = null,
    val conflictEndFrame: Int? = null,
    val identitySegments: List<IdentitySegment> = emptyList(),
    val similarity: Double = 0.0,
    val selfSimilarity: Double = 0.0,
    val candidateMargin: Double = 0.0,
    val attributionUsable: Boolean = false,
    val candidateBasis: String = "",
)
