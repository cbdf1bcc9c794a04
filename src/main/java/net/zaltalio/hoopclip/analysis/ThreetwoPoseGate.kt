/*
 * Ranks release candidates by wrist-pose evidence near each release frame and turns the best one
 * into a confirmed or ambiguous shooter decision. For each candidate, `resolve` keeps evidence of
 * the same track within six frames of the release whose wrist confidence, ball distance and raise
 * pass fixed cutoffs. It scores each piece of evidence and sorts the candidates with
 * `compareRanked`. The top candidate is confirmed only when none of the threshold checks adds a
 * reason code.
 */
package net.zaltalio.hoopclip.analysis

import kotlin.math.abs
import kotlin.math.exp

object ThreetwoPoseGate {
    data class Ranked(
        val trackId: Int,
        val releaseFrame: Int,
        val geometry: Double,
        val pose: Double,
        val support: Int,
    )

    @JvmStatic
    fun compareRanked(a: Ranked, b: Ranked): Int =
        when {
            /**
             * Higher support ranks first, then higher pose; only an exact pose tie falls back to
             * higher geometry.
             */
            a.support != b.support -> b.support.compareTo(a.support)
            a.pose == b.pose -> b.geometry.compareTo(a.geometry)
            else -> b.pose.compareTo(a.pose)
        }

    fun resolve(
        candidates: List<ReleaseCandidate>,
        evidence: List<PoseEvidence>,
        currentOwnerTrackId: Int? = null,
    ): ShooterDecision {
        val ranked = candidates.map { candidate ->
            val matching = evidence.filter {
                it.localTrackId == candidate.localTrackId &&
                    abs(it.frame - candidate.releaseFrame) <= 6 &&
                    !(it.wristConfidence < 0.50) &&
                    !(it.wristBallDistance > 0.25) &&
                    !(it.raised < 0.65)
            }
            val scores = matching.map {
                // Perfect evidence (distance 0, raise 1, extension 1, confidence 1) scores 1.0.
                // Evidence at every cutoff with extension 0 scores about 0.8425 × 0.472 × 0.8 ×
                // 0.5 ≈ 0.159.
                val closeness = exp(-3.0 * it.wristBallDistance)
                (0.55 + 0.45 * it.raised) * closeness * (0.8 + 0.2 * it.extensionValue) * it.wristConfidence
            }.sortedDescending()
            Ranked(
                candidate.localTrackId,
                candidate.releaseFrame,
                candidate.score,
                scores.take(3).takeIf { it.isNotEmpty() }?.average() ?: 0.0,
                scores.size,
            )
        }.sortedWith(::compareRanked)
        val top = ranked.firstOrNull()
        // The margin is measured against the second-ranked candidate's pose, or against 0 when
        // there is only one candidate.
        val gap = top?.pose?.minus(ranked.getOrNull(1)?.pose ?: 0.0) ?: 0.0
        val reasons = mutableListOf<String>()
        val repeated = (top?.support ?: 0) >= 2
        val continuityCorroborated = top != null && currentOwnerTrackId != null &&
            top.trackId == currentOwnerTrackId && top.support >= 1 && top.pose >= 0.65
        if (top == null) reasons += "no_pose_release_candidate"
        else {
            if (!repeated && !continuityCorroborated) {
                reasons += "insufficient_pose_release_support"
            }
            if (top.geometry < 0.58) {
                reasons += "pose_release_geometry_below_threshold"
            }
            if (top.pose < 0.55) {
                reasons += "pose_release_score_below_threshold"
            }
            // The top candidate must lead by at least 0.20 in pose.
            if (gap < 0.20) reasons += "pose_release_margin_below_threshold"
        }
        val accepted = top != null && reasons.isEmpty()
        return ShooterDecision(
            status = if (accepted) "confirmed_shooter" else "ambiguous_shooter",
            releaseSource = if (accepted) "pose_release_direct" else "pose_release_ambiguous",
            shooterTrackId = top?.trackId?.takeIf { accepted },
            topCandidateTrackId = top?.trackId,
            releaseStartFrame = top?.releaseFrame,
            releaseEndFrame = top?.releaseFrame,
            releaseId = null,
            score = top?.pose ?: 0.0,
            reasonCodes = reasons,
            ownerGateRoute = if (accepted && continuityCorroborated) "last_holder_pose_corroborated"
            else if (accepted) "repeated_pose_release"
            else "",
        )
    }
}
