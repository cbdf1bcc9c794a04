/*
 * Groups re-identification candidates, possession phases and an occluded-control flag, all empty
 * or false by default.
 */
package net.zaltalio.hoopclip.analysis

data class EventReidEvidence(
    val candidates: List<ReidCandidateEvidence> = emptyList(),
    val phases: List<ReidPossessionPhase> = emptyList(),
    val occludedControlRetained: Boolean = false
)
