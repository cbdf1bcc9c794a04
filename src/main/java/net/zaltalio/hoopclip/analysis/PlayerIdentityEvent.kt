/*
 * Immutable record that groups one event's identifiers, frame markers, tracklet chains, identity
 * segments and identity-assignment scores; only eventId and status must be given, and every other
 * field has a default.
 */
package net.zaltalio.hoopclip.analysis

/**
 * As a data class it gets value equality, hashCode, toString and copy over every property, so copy
 * can change one field and keep the rest.
 */
data class PlayerIdentityEvent(
    val eventId: Int,
    val result: String = "make",
    val eventValidity: String = "valid",
    val status: String,
    val shooterTrackletId: Int? = null,
    val topCandidateTrackId: Int? = null,
    val shooterTrackletChain: List<Int> = emptyList(),
    val candidateTrackletChain: List<Int> = emptyList(),
    val eventFrame: Int = 0,
    val releaseEndFrame: Int? = null,
    val lastControlledFrame: Int? = null,
    val firstFreeObservedFrame: Int? = null,
    val reidCandidateTrackletIds: List<Int> = emptyList(),
    val identityScope: IdentityScope = IdentityScope(),
    val shooterIdentitySegments: List<IdentitySegment> = emptyList(),
    val candidateIdentitySegments: List<IdentitySegment> = emptyList(),
    val identitySwitchRepair: IdentitySwitchRepair? = null,
    val playerId: String = "",
    val identityStatus: String = "",
    val identityConfidence: Double = 0.0,
    val identitySource: String = "",
    val identityClusterEvents: List<Int> = emptyList(),
    val identityClusterSize: Int = 0,
    val identityClusterMargin: Double = 0.0,
    val identityClusterMinimumSimilarity: Double = 0.0,
    val identityClusterMeanSimilarity: Double = 0.0
)
