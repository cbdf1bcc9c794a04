/*
 * Bundles a shooter tracklet id and chain with link lists and candidate ids, immutably.
 */
package net.zaltalio.hoopclip.analysis

data class TrackletGraphResult(
    val shooterTrackletId: Int,
    val shooterTrackletChain: List<Int>,
    val confirmedLinks: List<TrackletLink>,
    val plausibleLinks: List<TrackletLink>,
    val linkCandidates: List<TrackletLink>,
    val candidateTrackletIds: List<Int>
)
