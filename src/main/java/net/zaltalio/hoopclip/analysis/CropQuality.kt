/*
 * Holds a crop's usability verdict with peak overlap IoU, coverage and reason.
 */
package net.zaltalio.hoopclip.analysis

data class CropQuality(
    val usable: Boolean,
    val maximumOverlapIou: Double,
    val maximumCropCoverage: Double,
    val reason: String,
)
