/*
 * Holds IoU thresholds and frame-count limits, with defaults, for the person occlusion checks.
 */
package net.zaltalio.hoopclip.analysis

data class PersonOcclusionConfig(
    val cleanOverlapIou: Double = 0.10,
    val contaminatedOverlapIou: Double = 0.60,
    val mergedCoverIou: Double = 0.20,
    val maximumMissingFrames: Int = 12,
    val endpointSamples: Int = 6,
)
