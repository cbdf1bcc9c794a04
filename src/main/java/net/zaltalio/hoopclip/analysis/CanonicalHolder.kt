/*
 * Picks the track id of the player who released a ball flight by trying sources in a fixed order
 * and returning the first whose shooter passes the confirmation gate. resolve first makes sure a
 * flight exists, widens its segment ids and drops pass-through contacts from the snapshots. It may
 * also apply identity evidence to people and snapshots. It then builds one release assessment and
 * one shooter segment set, and every later gate check shares them.
 */
package net.zaltalio.hoopclip.analysis

import kotlin.math.round
import ownership.segmentIn

/**
 * Resolves the canonical release holder (shooter) of a ball flight.
 *
 * The direct decision is kept while its confirmation gate passes; otherwise a duration-confirmed
 * preflight holder, an occlusion holder, the possession graph and finally pose evidence are tried.
 */
object CanonicalHolder {

    fun resolve(
        frame: Int,
        path: FlightPath?,
        direct: ShooterDecision,
        snapshots: List<PossessionSnapshot>,
        people: List<PixelBox>,
        balls: List<PixelBox>,
        rims: List<PixelBox>,
        fps: Double,
        poseEvidence: List<PoseEvidence> = emptyList(),
        config: CanonicalHolderConfig = CanonicalHolderConfig(),
        rimCandidate: Int? = null,
        passThroughSegmentIds: List<Int>? = null,
        confirmationFloor: Int? = null,
        repair: IdentitySwitchRepair? = null,
        eventSegmentIds: Set<Int> = emptySet(),
    ): ShooterDecision {

        // When no path is given the method never goes past this block: it returns either a
        // confirmed decision from the boundary-linked flight or an ambiguous result.
        val resolvedFlight = if (path == null) {
            val rim = selectedRim(rims, rimCandidate)
            // Without event segments any link is usable; otherwise it must share a segment with the event.
            val boundaryLink = ThreetwoBoundaryLink.linkTopBoundaryObservations(
                balls, rim, frame, fps
            )?.takeIf {
                // When eventSegmentIds is not empty, a link with no segment in the set is dropped,
                // so no boundary path is built.
                eventSegmentIds.isEmpty() || it.segmentIds.any { segment ->
                    segment in eventSegmentIds
                }
            }
            val boundaryPath = boundaryLink?.let { ThreetwoBoundaryLink.observationsFlight(it, balls) }
            if (boundaryPath != null) {
                // The nested call always has a path and omits passThroughSegmentIds,
                // confirmationFloor, repair and eventSegmentIds, so it cannot recurse again and
                // skips identity repair.
                val boundaryDecision = resolve(
                    frame = frame,
                    path = boundaryPath,
                    direct = direct,
                    snapshots = snapshots,
                    people = people,
                    balls = balls,
                    rims = rims,
                    fps = fps,
                    poseEvidence = poseEvidence,
                    config = config,
                    rimCandidate = rimCandidate,
                )
                // Any nested result that is not confirmed is discarded in favour of the
                // "canonical_flight_unavailable" result below.
                if (boundaryDecision.status == "confirmed_shooter") return boundaryDecision
            }
            return ShooterDecision(
                status = "ambiguous_shooter",
                releaseSource = "canonical_release_holder",
                shooterTrackId = null,
                topCandidateTrackId = null,
                releaseStartFrame = null,
                releaseEndFrame = null,
                releaseId = null,
                score = 0.0,
                reasonCodes = listOf("canonical_flight_unavailable"),
                ownerGateRoute = direct.ownerGateRoute,
            )
        } else path
        // The link is computed again for an existing path so that its segments can widen the
        // flight.
        val linkedTopBoundary = ThreetwoBoundaryLink.linkTopBoundaryObservations(
            balls, selectedRim(rims, rimCandidate), frame, fps
        )
        var flightWorking = resolvedFlight
        // Segments merge only when the two sets overlap. For example, flight [4, 7] and link [7,
        // 9] give [4, 7, 9], while a link of [9] alone leaves the flight unchanged.
        if (linkedTopBoundary != null && (flightWorking.segmentIds.toSet() intersect linkedTopBoundary.segmentIds.toSet()).isNotEmpty()) {
            val union = (flightWorking.segmentIds + linkedTopBoundary.segmentIds).distinct()
            flightWorking = flightWorking.copy(segmentIds = union)
        }
        var snapshotsWorking = snapshots
        val passThroughContacts = PassThroughContacts.rejected(
            flightWorking, balls, snapshotsWorking, people, fps
        )
        // All later steps use these filtered snapshots, including gates, duration and occlusion
        // checks and identity evidence.
        snapshotsWorking = PassThroughContacts.filter(snapshotsWorking, passThroughContacts)
        var baseDecision = direct
        // This is an inclusive interval overlap test. When the direct release frames are null, the
        // flight start frame fills both ends, so the contact must span that frame.
        if (passThroughContacts.any { contact ->
                contact.trackId == direct.shooterTrackId &&
                    contact.start <= ((direct.releaseEndFrame
                        ?: flightWorking.startFrame)) &&
                    contact.end >= ((direct.releaseStartFrame
                        ?: flightWorking.startFrame))
            }
        ) {
            // Only the status, shooter and reasons change. The release frames, score and
            // topCandidateTrackId stay, and the pose gate later reads topCandidateTrackId.
            baseDecision = direct.copy(
                status = "ambiguous_shooter",
                shooterTrackId = null,
                reasonCodes = listOf("pass_through_contact"),
            )
        }
        val shouldRepair = passThroughSegmentIds != null || repair != null
        val peopleWorking = if (shouldRepair) {
            val frameIndex = people.groupBy { it.frame }
                .mapValues { (_, boxes) -> boxes.associateBy { it.localTrackId } }
            // This assessment uses people as they were before repair. A retained occluded holder
            // returns baseDecision at once with no gate check, even when it was downgraded for a
            // pass-through contact.
            val assessment = ReleaseContext.assessFlightRelease(flightWorking, balls, snapshotsWorking, frameIndex)
            if (assessment.retainedOccludedHolderTrackId != null) return baseDecision
            val projection = ThreetwoIdentityEvidence.apply(
                snapshotsWorking, people, baseDecision, passThroughSegmentIds, confirmationFloor, repair, frame
            )
            snapshotsWorking = projection.snapshots
            baseDecision = projection.direct
            projection.people
        } else people
        // Maps frame to track id to box. associateBy keeps the last box when a track id repeats
        // within a frame.
        val frameIndex = peopleWorking.groupBy { it.frame }
            .mapValues { (_, boxes) -> boxes.associateBy { it.localTrackId } }
        val assessment = ReleaseContext.assessFlightRelease(flightWorking, balls, snapshotsWorking, frameIndex)
        // When the flight has no segments, -1 is passed as the first segment. The flight's own
        // segments are always added to the result.
        val shooterSegments = OnlineReleaseHistory.associationSegments(
            balls, flightWorking.segmentIds.firstOrNull() ?: -1, flightWorking.startFrame
        ) + flightWorking.segmentIds.toSet()

        // A confirmed direct decision is returned unchanged unless the gate blocks its shooter.
        // Otherwise the search falls through to the other sources.
        if (baseDecision.status == "confirmed_shooter" && baseDecision.shooterTrackId != null) {
            val gate = resolveGate(assessment, snapshotsWorking, shooterSegments, flightWorking,
                    baseDecision.shooterTrackId!!)
            if (!gate.confirmationBlocked) return baseDecision
        }

        durationConfirm(flightWorking, snapshotsWorking, shooterSegments, fps, config, assessment)
            ?.let { duration ->
                if (duration.shooterTrackId != null) {
                    val gate = resolveGate(assessment, snapshotsWorking, shooterSegments, flightWorking,
                            duration.shooterTrackId!!)
                    if (!gate.confirmationBlocked) return duration
                }
            }

        occlusionHold(flightWorking, snapshotsWorking, shooterSegments, assessment)?.let { occlusion ->
            if (occlusion.shooterTrackId != null) {
                val gate = resolveGate(assessment, snapshotsWorking, shooterSegments, flightWorking,
                        occlusion.shooterTrackId!!)
                if (!gate.confirmationBlocked) return occlusion
            }
        }

        // At most eight candidates are checked, in the order returned, and gate-blocked ones are
        // removed. With a retained occluded holder only that track may remain, and the list can
        // end up empty.
        val candidates = ThreetwoReleaseSearch.candidates(flightWorking, peopleWorking, balls)
            .take(8)
            .filter { candidate ->
                !resolveGate(assessment, snapshotsWorking, shooterSegments, flightWorking,
                    candidate.localTrackId).confirmationBlocked
            }
            .let { filtered ->
                assessment.retainedOccludedHolderTrackId?.let { retained ->
                    filtered.filter { it.localTrackId == retained }
                } ?: filtered
            }

        // This first inference passes no pose evidence. Pose is used only below, when this run
        // does not confirm.
        var releaseDecision = ThreetwoPossessionGraph.infer(
            frame,
            candidates.map { it.localTrackId },
            balls,
            peopleWorking,
            emptyList(),
            flightWorking,
            PossessionGraphConfig(fps),
        )

        // A confirmed graph result that fails the gate ends the search as ambiguous, so the pose
        // steps never run in that case.
        if (releaseDecision.status == "confirmed_shooter" && releaseDecision.shooterTrackId != null) {
            val gate = resolveGate(assessment, snapshotsWorking, shooterSegments, flightWorking,
                    releaseDecision.shooterTrackId!!)
            if (!gate.confirmationBlocked) {
                return releaseDecision.copy(releaseSource = "canonical_release_holder")
            }
            return ShooterDecision(
                status = "ambiguous_shooter",
                releaseSource = "canonical_release_holder",
                shooterTrackId = null,
                topCandidateTrackId = releaseDecision.topCandidateTrackId,
                releaseStartFrame = releaseDecision.releaseStartFrame,
                releaseEndFrame = releaseDecision.releaseEndFrame,
                releaseId = releaseDecision.releaseId,
                score = releaseDecision.score,
                reasonCodes = listOf(gate.rejectionReason.ifEmpty { "confirmation_blocked" }),
                ownerGateRoute = "",
            )
        }

        // This branch is reached only when the plain graph inference did not confirm a shooter.
        if (poseEvidence.isNotEmpty()) {
            releaseDecision = ThreetwoPossessionGraph.infer(
                frame,
                candidates.map { it.localTrackId },
                balls,
                peopleWorking,
                poseEvidence,
                flightWorking,
                PossessionGraphConfig(fps),
            )
            if (releaseDecision.status == "confirmed_shooter" && releaseDecision.shooterTrackId != null) {
                val gate = resolveGate(assessment, snapshotsWorking, shooterSegments, flightWorking,
                        releaseDecision.shooterTrackId!!)
                if (!gate.confirmationBlocked) return releaseDecision
            }
            // The pose gate is seeded with the top candidate of the possibly downgraded base
            // decision, not with the graph result.
            val gated = ThreetwoPoseGate.resolve(candidates, poseEvidence, baseDecision.topCandidateTrackId)
            if (gated.status == "confirmed_shooter" && gated.shooterTrackId != null) {
                val gate = resolveGate(assessment, snapshotsWorking, shooterSegments, flightWorking,
                        gated.shooterTrackId!!)
                if (!gate.confirmationBlocked) return gated
            }
        }

        // Falls back to the last graph inference as it is. Unlike the confirmed path above, its
        // releaseSource is not rewritten.
        return releaseDecision
    }

    /**
     * Finds a holder who owned the ball steadily just before the flight. Each window length is
     * scaled from 30 fps. Among tracks with enough distinct frames, a long enough span and a high
     * enough mean margin, it returns the one with the longest span, and its margin becomes the
     * score.
     */
    private fun durationConfirm(
        path: FlightPath,
        snapshots: List<PossessionSnapshot>,
        shooterSegments: Set<Int>,
        fps: Double,
        config: CanonicalHolderConfig,
        assessment: ReleaseObservationContext,
    ): ShooterDecision? {
        val band = scaled(config.preflightRecencyBandFrames, fps)
        val observed = scaled(config.durationConfirmObservedFrames, fps)
        val span = scaled(config.durationConfirmSpanFrames, fps)
        // The window ends just before the flight start, which is excluded. With band 20 and start
        // 100 it covers frames 80 to 99.
        val window = snapshots.filter { it.frame in (path.startFrame - band) until path.startFrame }
        val ranked = window
            .flatMap { snap -> snap.rankedOwners
                .filter { it.segmentIn(shooterSegments) && it.posterior >= 0.55 }
                .map { it.trackId to snap }
            }
            .groupBy({ it.first }, { it.second })
            .mapNotNull { (trackId, frames) ->
                if (assessment.retainedOccludedHolderTrackId != null &&
                    assessment.retainedOccludedHolderTrackId != trackId) return@mapNotNull null
                // Distinct frames are counted, so several snapshots of one frame count once toward
                // the observed minimum.
                val unique = frames.map { it.frame }.distinct().sorted()
                if (unique.size < observed) return@mapNotNull null
                // The span is inclusive: frames 10 and 19 give a span of 10.
                val measuredSpan = unique.last() - unique.first() + 1
                if (measuredSpan < span) return@mapNotNull null
                // Mean lead of this holder over the strongest rival in the same snapshot.
                val margin = frames.map { snap ->
                    val entry = snap.rankedOwners.firstOrNull {
                        it.trackId == trackId && it.segmentIn(shooterSegments)
                    } ?: return@map null
                    val rival = snap.rankedOwners
                        .filter { it.segmentIn(shooterSegments) && it.trackId != trackId }
                        .maxOfOrNull { it.posterior } ?: 0.0
                    // The lead is measured against the strongest other owner in the same segments,
                    // or against 0.0 when there is none. For example, 0.8 against 0.5 gives 0.3,
                    // 0.7 with no rival gives 0.7, and the mean is 0.5.
                    entry.posterior - rival
                }.filterNotNull().takeIf { it.isNotEmpty() }
                    ?.average()
                    ?: 0.0
                if (margin < config.durationConfirmMinimumMargin) return@mapNotNull null
                Triple(trackId, margin, measuredSpan)
            }
            .maxWithOrNull(compareBy<Triple<Int, Double, Int>> { it.third })
            ?: return null
        // Only the release end is known, set to the flight start. The start frame and release id
        // stay null.
        return ShooterDecision(
            status = "confirmed_shooter",
            releaseSource = "canonical_release_holder",
            shooterTrackId = ranked.first,
            topCandidateTrackId = ranked.first,
            releaseStartFrame = null,
            releaseEndFrame = path.startFrame,
            releaseId = null,
            score = ranked.second,
            reasonCodes = emptyList(),
            ownerGateRoute = "continuous_preflight_holder",
        )
    }

    /**
     * Returns the latest qualifying pre-flight owner when it kept showing up as an owner during
     * the last 12 frames before the flight. Unlike durationConfirm, this window is not scaled by
     * fps.
     */
    private fun occlusionHold(
        path: FlightPath,
        snapshots: List<PossessionSnapshot>,
        shooterSegments: Set<Int>,
        assessment: ReleaseObservationContext,
    ): ShooterDecision? {
        val pre = snapshots.filter { it.frame < path.startFrame && it.frame >= path.startFrame - 12 }
        if (pre.size < 3) return null
        // Takes the latest snapshot that has any owner in the shooter segments at posterior 0.55
        // or more, then the first such owner in its ranking.
        val previous = pre.lastOrNull { snap ->
            snap.rankedOwners.any { it.segmentIn(shooterSegments) && it.posterior >= 0.55 }
        }?.rankedOwners?.firstOrNull { it.segmentIn(shooterSegments) && it.posterior >= 0.55 } ?: return null
        if (assessment.retainedOccludedHolderTrackId != null &&
            assessment.retainedOccludedHolderTrackId != previous.trackId) return null
        // Presence here is counted from ownerTrackIds with no posterior or segment test, so weaker
        // snapshots still count toward the three needed.
        val count = pre.count { previous.trackId in it.ownerTrackIds }
        if (count < 3) return null
        return ShooterDecision(
            status = "confirmed_shooter",
            releaseSource = "canonical_release_holder",
            shooterTrackId = previous.trackId,
            topCandidateTrackId = previous.trackId,
            releaseStartFrame = null,
            releaseEndFrame = path.startFrame,
            releaseId = null,
            score = previous.posterior,
            reasonCodes = emptyList(),
            ownerGateRoute = "release_validated_occlusion_holder",
        )
    }

    private fun resolveGate(
        assessment: ReleaseObservationContext,
        snapshots: List<PossessionSnapshot>,
        shooterSegments: Set<Int>,
        path: FlightPath,
        trackId: Int,
        previousRelease: ReleaseRecord? = null,
    ): ShooterConfirmationGate {
        // closedMatch is true only when previousRelease belongs to the same track and its status
        // is "open".
        val closedMatch = previousRelease != null && previousRelease.ownerTrackId == trackId &&
            previousRelease.status == "open"
        return ReleaseContext.shooterConfirmationGate(
            assessment, trackId, snapshots, shooterSegments, path, closedMatch, 5
        )
    }

    /**
     * Converts a frame count given at 30 fps to the actual rate and never returns less than 1. For
     * example, 9 at 60 fps gives 18, and 1 at 10 fps rounds to 0 and is raised to 1.
     */
    private fun scaled(frames: Int, fps: Double): Int =
        maxOf(1, round(frames * fps / 30.0).toInt())

    /**
     * An explicit candidate is looked up by track id. If it is absent or not found, the only rim
     * is used, and null is returned when there are zero rims or several.
     */
    private fun selectedRim(rims: List<PixelBox>, rimCandidate: Int?): PixelBox? =
        rimCandidate?.let { trackId -> rims.firstOrNull { it.localTrackId == trackId } }
            ?: rims.singleOrNull()

}
