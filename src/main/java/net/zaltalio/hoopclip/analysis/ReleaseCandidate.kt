/*
 * Immutable value pairing a local track id and release frame with a score.
 */
package net.zaltalio.hoopclip.analysis

data class ReleaseCandidate(
    val localTrackId: Int,
    val releaseFrame: Int,
    val score: Double,
)
