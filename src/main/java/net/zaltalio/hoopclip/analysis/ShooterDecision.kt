/*
 * Bundles a status, release source, score, reason codes and gate route; the track and release
 * fields are nullable, so each may be absent.
 */
package net.zaltalio.hoopclip.analysis

data class ShooterDecision(
    val status: String,
    val releaseSource: String,
    val shooterTrackId: Int?,
    val topCandidateTrackId: Int?,
    val releaseStartFrame: Int?,
    val releaseEndFrame: Int?,
    val releaseId: Int?,
    val score: Double,
    val reasonCodes: List<String>,
    val ownerGateRoute: String,
)
