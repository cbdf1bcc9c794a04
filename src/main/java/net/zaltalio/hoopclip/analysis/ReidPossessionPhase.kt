/*
 * Describes one tracklet's possession phase by state label, frame span and clear-control frames,
 * with superseded defaulting to false.
 */
package net.zaltalio.hoopclip.analysis

data class ReidPossessionPhase(
    val trackletId: Int,
    val state: String,
    val startFrame: Int,
    val lastObservedFrame: Int,
    val clearControlEvidenceFrames: List<Int>,
    val superseded: Boolean = false,
)
