/*
 * Records one frame time with its set and release costs and flags.
 */
package net.zaltalio.hoopclip.analysis

data class TrainingFrameCandidate(
    val time: Double,
    val setCost: Double,
    val releaseCost: Double,
    val valid: Boolean,
    val isSet: Boolean,
    val isRelease: Boolean
)
