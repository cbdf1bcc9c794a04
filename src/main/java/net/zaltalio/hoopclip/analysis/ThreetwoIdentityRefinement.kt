/*
 * Chooses between an original and a proposed shooter decision, returning the chosen one and
 * whether the proposal was taken.
 */
package net.zaltalio.hoopclip.analysis

object ThreetwoIdentityRefinement {
    fun accept(
        original: ShooterDecision,
        proposed: ShooterDecision,
        candidateIds: Set<Int>,
        fallbackIds: Set<Int>? = null,
    ): Pair<ShooterDecision, Boolean> {
        val selected = proposed.shooterTrackId ?: proposed.topCandidateTrackId
        // When `fallbackIds` is given it replaces `candidateIds` as the allowed set. A null
        // selection never counts as outside.
        val outsideCandidate = selected != null && selected !in (fallbackIds ?: candidateIds)
        // A blocked proposal is still taken, but an out-of-set top candidate is cleared.
        if (proposed.reasonCodes.any { "confirmation_blocked" in it || "blocking" in it }) {
            val neutral = proposed.copy(
                topCandidateTrackId = proposed.topCandidateTrackId.takeUnless { outsideCandidate },
            )
            return Pair(neutral, true)
        }
        return when {
            // A confirmed original is never downgraded. With a fallback set, a proposal that
            // selects nobody is also refused.
            original.status == "confirmed_shooter" && proposed.status != "confirmed_shooter" ->
                Pair(original, false)
            outsideCandidate || (fallbackIds != null && selected == null) ->
                Pair(original, false)
            else -> Pair(proposed, true)
        }
    }
}
