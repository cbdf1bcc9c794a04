/*
 * Pairs reasons and candidate tracklet ids with an identity search anchor.
 */
package net.zaltalio.hoopclip.analysis

data class EventReidRequest(
    val reasons: List<String>,
    val candidateTrackletIds: List<Int>,
    val searchAnchor: IdentitySearchAnchor
)
