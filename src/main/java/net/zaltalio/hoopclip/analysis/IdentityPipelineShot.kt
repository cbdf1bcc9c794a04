/*
 * Immutable per-shot identity record; withGraph folds a tracklet graph result into it by returning
 * an updated copy rather than changing the shot.
 */
package net.zaltalio.hoopclip.analysis

/**
 * The defaults describe a shot with no identity evidence yet: a valid event, a bounded unobserved
 * scope and no control frames. In withGraph, shooterTrackId 7 with graph chain [3,5] gives
 * shooterChain [3,5] and an empty candidateChain, while a null result empties both chains and the
 * ReID ids.
 */
internal data class IdentityPipelineShot(
    val index: Int,
    val eventId: String,
    val frame: Int,
    val result: String,
    val status: String,
    val shooterTrackId: Int?,
    val topCandidateTrackId: Int?,
    val releaseEndFrame: Int?,
    val shooterChain: List<Int>,
    val candidateChain: List<Int>,
    val reidCandidateTrackletIds: List<Int> = emptyList(),
    val eventValidity: String = "valid",
    val identityScope: IdentityScope = IdentityScope("bounded", null, emptyList(), "identity_unobserved"),
    val lastControlledFrame: Int? = null,
    val firstFreeObservedFrame: Int? = null,
) {
    // The graph's shooter chain goes to shooterChain when a shooter track is known, otherwise to candidateChain.
    fun withGraph(result: TrackletGraphResult?): IdentityPipelineShot = copy(
        shooterChain = if (shooterTrackId != null) result?.shooterTrackletChain.orEmpty() else emptyList(),
        candidateChain = if (shooterTrackId == null) result?.shooterTrackletChain.orEmpty() else emptyList(),
        reidCandidateTrackletIds = result?.candidateTrackletIds.orEmpty(),
    )
}
