/*
 * Holds one scored candidate link from a source tracklet to a target tracklet, along with the gap,
 * distance, size, overlap and endpoint-quality measurements behind that score.
 */
package net.zaltalio.hoopclip.analysis

/**
 * The re-identification similarity and margin default to null and discoveryOnly defaults to false,
 * so callers may omit them.
 */
data class TrackletLink(
    val sourceTrackletId: Int,
    val targetTrackletId: Int,
    val gapFrames: Int,
    val normalizedDistance: Double,
    val sizeRatio: Double,
    val reidSimilarity: Double? = null,
    val reidMargin: Double? = null,
    val endpointIdentityQuality: Double,
    val sourceEndpointQuality: EndpointIdentityQuality,
    val targetEndpointQuality: EndpointIdentityQuality,
    val terminalOverlapIou: Double,
    val score: Double,
    val evidence: String,
    val linkStatus: String,
    val discoveryOnly: Boolean = false
)
