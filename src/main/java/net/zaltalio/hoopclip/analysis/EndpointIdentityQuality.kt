/*
 * Holds an identity quality score, the mean and terminal overlap IoU, the mean detection quality
 * and the sampled frame numbers.
 */
package net.zaltalio.hoopclip.analysis

data class EndpointIdentityQuality(
    val identityQuality: Double,
    val meanOverlapIou: Double,
    val terminalOverlapIou: Double,
    val meanDetectionQuality: Double,
    val sampleFrames: List<Int>
)
