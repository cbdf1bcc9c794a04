/*
 * Gives callers one shooter-resolution entry point that hides the holder configuration argument.
 */
package net.zaltalio.hoopclip.analysis

/**
 * Resolves the shooter for a shot by delegating to [CanonicalHolder.resolve]
 * with a default [CanonicalHolderConfig].
 */
object ThreetwoResolveShooter {
    /**
     * Arguments pass through in order. A new CanonicalHolderConfig is built on each call and
     * inserted between poseEvidence and hintTrackId.
     */
    fun resolve(
        shotFrame: Int,
        path: FlightPath?,
        direct: ShooterDecision,
        snapshots: List<PossessionSnapshot>,
        people: List<PixelBox>,
        balls: List<PixelBox>,
        rims: List<PixelBox>,
        width: Double,
        poseEvidence: List<PoseEvidence> = emptyList(),
        hintTrackId: Int? = null,
        participants: List<Int>? = null,
        orientationHint: Int? = null,
        identity: IdentitySwitchRepair? = null,
        eventSegmentIds: Set<Int> = emptySet(),
    ): ShooterDecision = CanonicalHolder.resolve(
        shotFrame, path, direct, snapshots, people, balls, rims, width,
        poseEvidence, CanonicalHolderConfig(), hintTrackId, participants,
        orientationHint, identity, eventSegmentIds,
    )
}
