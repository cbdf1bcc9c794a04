/*
 * Bundles numeric release quality measures, a person overlap IoU and reason strings.
 */
package net.zaltalio.hoopclip.analysis

data class ReleaseObservationQuality(
    val releaseObservationQuality: Double,
    val releaseTrajectoryQuality: Double,
    val releasePersonVisibilityQuality: Double,
    val releasePersonOverlapIou: Double,
    val releaseQualityReasons: List<String>,
)
