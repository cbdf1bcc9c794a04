/*
 * Refines who took each collected shot and groups make events into player identities, producing
 * per-event tracklet graphs and semicolon-joined settlement notes. apply either reuses the
 * caller's identity session or opens one, and closes it only when it opened it. Shots are first
 * mapped to PlayerIdentityEvent values by playerEvent. When re-id is enabled, each shot's shooter
 * tracklets are linked, re-resolved and possibly rewritten. Identity-switch repairs are then
 * attached by attachIdentitySegments, and make events are clustered into player ids whose notes
 * build on the earlier shooter notes. observedScope is a separate step that derives a shot's
 * bounded control segments, which attachIdentitySegments later prefers over repairs.
 */
package net.zaltalio.hoopclip.analysis

import android.content.Context
import java.io.File
import kotlin.math.round

/** Tracklet-linked shooter refinement and make-event player identity
 * clustering for collected shots. */
internal object PlayerIdentityPipeline {
    /** Refines shooter attribution through tracklet linkage (when
     * [applyPlayerReid]) and clusters make events into player identities
     * (when [identityOnly]). Returns null when there is nothing to do or no
     * identity session can be opened. A session created here is closed here. */
    fun apply(
        context: Context?,
        video: File?,
        shots: List<IdentityPipelineShot>,
        people: List<PixelBox>,
        fps: Double,
        resolveContextByEvent: Map<String, IdentityResolveContext> = emptyMap(),
        applyPlayerReid: Boolean = false,
        identityOnly: Boolean = true,
        session: PlayerIdentitySession? = null,
    ): IdentityPipelineUpdate? {
        // Nothing to return when there are no shots, both phases are off, or the context or video
        // needed to open a session is absent.
        if (shots.isEmpty() || (!applyPlayerReid && !identityOnly) ||
            context == null || video == null
        ) return null

        // Records ownership before the fallback, so the finally block closes only a session opened
        // here and leaves a caller-supplied one open.
        val ownedSession = session == null
        val playerSession = session ?: PlayerIdentitySession.Companion.create(
            context,
            video,
            fps,
            applyPlayerReid,
            identityOnly,
        ) ?: return null

        try {
            val encoder = playerSession.encoder
            val provider = playerSession.provider
            val embeddingStride = 6
            // Mutable because accepted refinements replace events by position; each event takes
            // shot.index as its eventId.
            val playerShots = shots.map { playerEvent(it) }.toMutableList()
            // Linked maps keep insertion order, so graphs and notes come back in shot order.
            val graphByEvent = linkedMapOf<String, TrackletGraphResult>()
            val planSettlementNotes = linkedMapOf<String, String>()
            // Keyed by the integer shot index, unlike the string-keyed graph and note maps.
            val repairByEvent = linkedMapOf<Int, IdentitySwitchRepair>()

            if (applyPlayerReid) {
                // Only events with a re-id request get embeddings, switch repairs and display refinement.
                val byEvent = PlayerReidSelection.selectEventReidRequests(
                    playerShots,
                    emptyMap(),
                    people,
                    fps,
                )
                // Embedding extraction, switch detection and display refinement run only on events
                // that received a re-id request.
                val eventShots = playerShots.filter { it.eventId in byEvent }
                val eventReidEmbeddings = PlayerReidEmbeddings.extractEventTrackEmbeddings(
                    people = people,
                    events = eventShots,
                    provider = provider,
                    encoder = encoder,
                    fps = fps,
                    sampleSize = embeddingStride,
                    beforeSeconds = 8.0,
                )
                val eventRepairs = PlayerReidRepair.detectEventIdentitySwitches(
                    people = people,
                    events = eventShots,
                    provider = provider,
                    encoder = encoder,
                    frameRate = fps,
                    crossFrameThreshold = embeddingStride,
                )
                PlayerReidDisplay.refineDisplayIdentitySegments(
                    people = people,
                    events = eventShots,
                    provider = provider,
                    encoder = encoder,
                    fps = fps,
                    sampleCount = embeddingStride,
                )
                // Loops over every shot, not just eventShots; a tracklet graph is still built for
                // any shot with a shooter or top-candidate track, and shots with neither are
                // skipped.
                shots.forEach { shot ->
                    val shooterTrackId = shot.shooterTrackId ?: shot.topCandidateTrackId
                        ?: return@forEach
                    val graph = PlayerTrackletGraph.linkShooterTracklets(
                        primaryTrackId = shooterTrackId,
                        boxes = people,
                        releaseFrame = shot.frame,
                        fps = fps,
                        appearanceEmbeddings = eventReidEmbeddings,
                        config = TrackletGraphConfig(
                            lookbackSeconds = 8.0,
                        ),
                    )
                    // Stored before any resolve check, so a shot without a resolve context, or
                    // with a rejected refinement, still reports its first graph.
                    graphByEvent[shot.eventId] = graph
                    val resolveContext = resolveContextByEvent[shot.eventId] ?: return@forEach
                    val graphChain = graph.shooterTrackletChain

                    // Check if observed repair should influence resolver.
                    val repair = eventRepairs[shot.index]
                    val hasRepair = repair != null && repair.attributionUsable
                    // Without at least two linked tracklets or a usable repair the resolver would
                    // have nothing beyond the original evidence, so the shot is left as it was.
                    if (graphChain.size < 2 && !hasRepair) return@forEach

                    // The chain is passed only when it holds two or more tracklets, otherwise
                    // null, so a usable repair alone can still drive resolution.
                    val graphResolved = ThreetwoResolveShooter.resolve(
                        shot.frame,
                        resolveContext.flight,
                        resolveContext.direct,
                        resolveContext.snapshots,
                        resolveContext.people,
                        resolveContext.balls,
                        resolveContext.rims,
                        fps,
                        resolveContext.pose,
                        resolveContext.rimId,
                        graphChain.takeIf { it.size >= 2 },
                        shooterTrackId,
                        repair,
                    )
                    // Repair segment tracklet ids constrain acceptance only when the repair is
                    // usable; otherwise null is passed.
                    val segmentTrackletIds = if (hasRepair)
                        repair?.identitySegments?.map { it.trackletId }?.toSet() else null
                    val (refined, accepted) = ThreetwoIdentityRefinement.accept(
                        resolveContext.original,
                        graphResolved,
                        graphChain.toSet(),
                        segmentTrackletIds,
                    )
                    // A rejected refinement leaves the event and its note untouched, and its
                    // repair is not recorded.
                    if (!accepted) return@forEach
                    // Events carry shot.index as eventId, so this finds the event built from this
                    // shot; a negative index skips the shot.
                    val secondaryIndex = playerShots.indexOfFirst { it.eventId == shot.index }
                    if (secondaryIndex < 0) return@forEach
                    val ev = playerShots[secondaryIndex]
                    // The compared identity is the shooter tracklet for confirmed events and the
                    // top candidate otherwise, matching how graphIdentity is read.
                    val originalIdentity = if (ev.status == "confirmed_shooter") {
                        ev.shooterTrackletId
                    } else {
                        ev.topCandidateTrackId
                    }
                    val graphIdentity = if (refined.status == "confirmed_shooter") {
                        refined.shooterTrackId
                    } else {
                        refined.topCandidateTrackId
                    }
                    // When the resolved identity differs, the old chains no longer describe it, so
                    // they are cleared and the scope falls back to bounded with unobserved
                    // evidence.
                    val identityChanged = originalIdentity != graphIdentity
                    val identityScope = if (identityChanged) IdentityScope(
                        mode = "bounded",
                        evidence = "identity_unobserved",
                    ) else ev.identityScope
                    val shooterChain = if (identityChanged) emptyList() else ev.shooterTrackletChain
                    val candidateChain = if (identityChanged) emptyList()
                        else ev.candidateTrackletChain
                    playerShots[secondaryIndex] = ev.copy(
                        status = refined.status,
                        shooterTrackletId = refined.shooterTrackId,
                        topCandidateTrackId = refined.topCandidateTrackId,
                        shooterTrackletChain = shooterChain,
                        candidateTrackletChain = candidateChain,
                        releaseEndFrame = refined.releaseEndFrame,
                        identityScope = identityScope,
                    )
                    // Repairs are kept only for accepted refinements, so the attach loop below
                    // touches only those events.
                    if (repair != null) repairByEvent[shot.index] = repair
                    val shooterAfterResolver = refined.shooterTrackId
                    // Re-links the graph from the resolved shooter so the stored chain and
                    // candidates follow the new identity rather than the pre-resolve track.
                    if (refined.status == "confirmed_shooter" && shooterAfterResolver != null) {
                        val graphAfterResolve = PlayerTrackletGraph.linkShooterTracklets(
                            primaryTrackId = shooterAfterResolver,
                            boxes = people,
                            releaseFrame = shot.frame,
                            fps = fps,
                            appearanceEmbeddings = eventReidEmbeddings,
                            config = TrackletGraphConfig(
                                lookbackSeconds = 8.0,
                            ),
                        )
                        graphByEvent[shot.eventId] = graphAfterResolve
                        playerShots[secondaryIndex] = playerShots[secondaryIndex].copy(
                            shooterTrackletChain = graphAfterResolve.shooterTrackletChain,
                            candidateTrackletChain = emptyList(),
                            reidCandidateTrackletIds = graphAfterResolve.candidateTrackletIds,
                        )
                        // With shooter 12 and no release end on a shot at frame 345, the note
                        // reads threetwo:confirmed_shooter:12:345.
                        planSettlementNotes[shot.eventId] =
                            "threetwo:confirmed_shooter:$shooterAfterResolver:${
                                refined.releaseEndFrame ?: shot.frame
                            }"
                    } else {
                        // Unconfirmed results re-link from the top candidate and store the chain
                        // in the candidate lane; with no candidate the event keeps the refined
                        // copy from above.
                        val candidateAfterResolver = refined.topCandidateTrackId
                        if (candidateAfterResolver != null) {
                            val graphAfterResolve = PlayerTrackletGraph.linkShooterTracklets(
                                primaryTrackId = candidateAfterResolver,
                                boxes = people,
                                releaseFrame = shot.frame,
                                fps = fps,
                                appearanceEmbeddings = eventReidEmbeddings,
                                config = TrackletGraphConfig(
                                    lookbackSeconds = 8.0,
                                ),
                            )
                            graphByEvent[shot.eventId] = graphAfterResolve
                            playerShots[secondaryIndex] = playerShots[secondaryIndex].copy(
                                shooterTrackletChain = emptyList(),
                                candidateTrackletChain = graphAfterResolve.shooterTrackletChain,
                                reidCandidateTrackletIds = graphAfterResolve.candidateTrackletIds,
                            )
                        }
                        planSettlementNotes[shot.eventId] = "threetwo:ambiguous_shooter"
                    }
                }
            }

            // Attach identity-switch repair segments to player events.
            for (i in playerShots.indices) {
                // Runs even when re-id is off; events without a repair then take their scope
                // segments as lane identity segments.
                val ev = playerShots[i]
                val repair = repairByEvent[ev.eventId]
                playerShots[i] = attachIdentitySegments(ev, repair)
            }

            if (identityOnly) {
                // Uses a 2-second lookback before each make event, shorter than the 8 seconds used
                // for shooter linking.
                val makeShootingEmbeddings = PlayerReidEmbeddings.extractMakeEventEmbeddings(
                    people = people,
                    events = playerShots,
                    provider = provider,
                    encoder = encoder,
                    fps = fps,
                    sampleSize = embeddingStride,
                    beforeSeconds = 2.0,
                )
                // The lambda returns the same precomputed map regardless of its argument.
                val identityResults = PlayerIdentity.resolvePlayerIdentity(
                    events = playerShots,
                    embeddingsByEvent = { makeShootingEmbeddings },
                    enabled = true,
                    identityThreshold = 0.82,
                    ambiguousMarginThreshold = 0.05,
                )

                // Results are paired with shots by position, so their order must match
                // playerShots; zip stops at the shorter list.
                shots.zip(identityResults).forEach { (shot, result) ->
                    val previousNote = planSettlementNotes[shot.eventId] ?: shooterNote(shot)
                    val clusterEvents = result.identityClusterEvents.joinToString(",")
                    val identityNote = buildString {
                        append(previousNote)
                        append(";identity_status:${result.identityStatus}")
                        append(";identity_source:${result.identitySource}")
                        append(";identity_cluster_events:$clusterEvents")
                        append(";identity_cluster_margin:${result.identityClusterMargin}")
                    }
                    // An empty player id means no identity was assigned, so only the identity
                    // fields are appended.
                    if (result.playerId.isNotEmpty()) {
                        // playerShots was built one-to-one from shots, so an event with this index
                        // exists and first returns the earliest.
                        val displayEvent = playerShots.first { it.eventId == shot.index }
                        val displayTrackId = if (displayEvent.status == "confirmed_shooter") {
                            displayEvent.shooterTrackletId
                        } else {
                            displayEvent.topCandidateTrackId
                        }
                        planSettlementNotes[shot.eventId] = if (displayTrackId != null) {
                            // Record the identity segments of the event's display lane
                            // (shooter when confirmed, else candidate) as portrait spans.
                            val displaySegments = if (displayEvent.status == "confirmed_shooter") {
                                displayEvent.shooterIdentitySegments
                            } else {
                                displayEvent.candidateIdentitySegments
                            }
                            // Spans are written as tracklet,start,end joined by a pipe, for
                            // example 7,100,140|9,141,180; an empty segment list leaves nothing
                            // after the colon.
                            val display = "$identityNote" +
                                ";threetwo:player_identity:${result.playerId};identity_track:$displayTrackId" +
                                ";portrait_spans:${displaySegments.joinToString("|") { "${it.trackletId},${it.startFrame},${it.endFrame}" }}"
                            display
                        } else {
                            "$identityNote;threetwo:player_identity:${result.playerId}"
                        }
                    } else {
                        planSettlementNotes[shot.eventId] = identityNote
                    }
                }
            }

            // The graph map stays empty when re-id is off, and notes exist only for shots that
            // reached a note-writing branch.
            return IdentityPipelineUpdate(
                graphs = graphByEvent,
                notes = planSettlementNotes,
            )
        } finally {
            // Runs on normal return and on exceptions alike.
            if (ownedSession) playerSession.close()
        }
    }

    /** Attaches an identity-switch repair to one player event. Unless the
     * event's scope evidence is "control", the repair's segments (ordered by
     * start frame) replace the tracklet chain of the event's lane — shooter
     * when confirmed, else candidate — and the repair is stored on the event.
     * The resulting segments become the lane's identity segments. */
    internal fun attachIdentitySegments(
        event: PlayerIdentityEvent,
        repair: IdentitySwitchRepair?,
    ): PlayerIdentityEvent {
        // Control evidence comes from observedScope having found observed segments, and those take
        // precedence over any repair.
        var ev = event
        val segments = if (repair != null && ev.identityScope.evidence != "control") {
            ev = if (ev.status == "confirmed_shooter") {
                // Repair segments sorted by start frame give the chain order; distinct keeps the
                // first appearance of a tracklet that recurs.
                ev.copy(shooterTrackletChain = repair.identitySegments.sortedBy { it.startFrame }
                    .map { it.trackletId }.distinct())
            } else {
                ev.copy(candidateTrackletChain = repair.identitySegments.sortedBy { it.startFrame }
                    .map { it.trackletId }.distinct())
            }
            ev = ev.copy(identitySwitchRepair = repair)
            repair.identitySegments
        } else {
            // Without an applicable repair the scope's own segments are used, which may be empty.
            ev.identityScope.segments
        }
        // Segments land in the same lane whose chain may have been replaced above, chosen by
        // status.
        return if (ev.status == "confirmed_shooter") {
            ev.copy(shooterIdentitySegments = segments)
        } else {
            ev.copy(candidateIdentitySegments = segments)
        }
    }

    /** Bounded-player scope: runs of consecutive frames in which the scoped
     * track (shooter when confirmed, else top candidate) holds observed
     * control of the ball. A frame counts when the track's own box there is
     * not predicted and a ranked owner with that track id, on one of the
     * shot's ball segments, shows observed, unshared control with at least
     * 0.55 posterior and core or contact support, while an observed ball of
     * the same segment is on that frame. The scan covers the 8 seconds before
     * the shot frame and ends before the first free observed frame, or else
     * at the release end. */
    internal fun observedScope(
        shot: IdentityPipelineShot,
        path: FlightPath?,
        snapshots: List<PossessionSnapshot>,
        people: List<PixelBox>,
        balls: List<PixelBox>,
        fps: Double,
    ): IdentityPipelineShot {
        // No flight path or no scoped track leaves the shot unchanged, with no scope and no
        // control frames.
        if (path == null) return shot
        val shooterTrackId =
            (if (shot.status == "confirmed_shooter") shot.shooterTrackId else shot.topCandidateTrackId)
                ?: return shot
        // Frames judged as pass-through contacts are removed from the snapshots before any control
        // is counted.
        val dirtyFrames = PassThroughContacts.rejected(
            path,
            balls,
            snapshots,
            people,
            fps,
        )
        val definitiveSnapshots = PassThroughContacts.filter(
            snapshots,
            dirtyFrames,
        )
        // Frame to track id to box; if a track appears twice in one frame, associateBy keeps the
        // last box.
        val peopleByFrame = people.groupBy { it.frame }.mapValues { (_, frame) ->
            frame.associateBy { it.localTrackId }
        }
        // -1 stands in for the segment when the path has no segments.
        val firstFlightSegment = path.segmentIds.firstOrNull()
        val flightSegments = path.segmentIds.toSet()
        // Flight segments plus the ball segments associated with the flight's start.
        val shooterSegments = flightSegments + OnlineReleaseHistory.associationSegments(
            balls,
            firstFlightSegment ?: -1,
            path.startFrame,
        )

        // Supplies firstFreeObservedFrame, which bounds the scan, and lastControlledFrame, which
        // is copied onto the shot.
        val control = ReleaseContext.assessFlightRelease(
            path,
            balls,
            definitiveSnapshots,
            peopleByFrame,
        )
        // Observed balls on the shooter's segments, by frame.
        val observedBallsByFrame = balls
            .filter { !it.isPredicted && it.segmentId in shooterSegments }
            .groupBy { it.frame }
        // At 30 fps a shot at frame 300 scans from frame 60; a shot at frame 100 is clamped to
        // frame 1.
        val baseWindowFirst = maxOf(1, shot.frame - round(8.0 * fps).toInt())
        // With the first free observed frame at 280 the scan ends at 279; without it the release
        // end or path start is used, never past the shot frame.
        val baseWindowLast = minOf(
            shot.frame,
            control.firstFreeObservedFrame?.let { it - 1 } ?: shot.releaseEndFrame ?: path.startFrame,
        )
        // Distinct and sorted frames let the run-building loop below merge neighbours in a single
        // pass.
        val confirmedFrames = definitiveSnapshots
            .filter { snapshot ->
                val personBox = peopleByFrame[snapshot.frame]?.get(shooterTrackId) ?: return@filter false
                snapshot.frame in baseWindowFirst..baseWindowLast &&
                        !personBox.isPredicted &&
                        snapshot.rankedOwners.any { owner ->
                            owner.trackId == shooterTrackId &&
                                    owner.segmentId in shooterSegments &&
                                    owner.controlObserved &&
                                    owner.posterior >= 0.55 &&
                                    !owner.ballCenterShared &&
                                    (
                                            owner.coreUpperBody ||
                                                    owner.exclusiveCoreSupportFrames > 0 ||
                                                    owner.ballPersonContactFraction > 0.0
                                            ) &&
                                    observedBallsByFrame[snapshot.frame].orEmpty().any {
                                        it.segmentId == owner.segmentId
                                    }
                        }
            }
            .map { it.frame }
            .distinct()
            .sorted()
        val segments = mutableListOf<IdentitySegment>()
        // Consecutive frames extend the current run, so frames 10, 11, 12 and 15 give segments
        // 10–12 and 15–15.
        for (frame in confirmedFrames) {
            val last = segments.lastOrNull()
            if (last != null && frame == last.endFrame + 1) {
                segments[segments.lastIndex] = last.copy(endFrame = frame)
            } else {
                segments.add(
                    IdentitySegment(
                        trackletId = shooterTrackId,
                        startFrame = frame,
                        endFrame = frame,
                    ),
                )
            }
        }
        // Evidence is control only when at least one segment was found; the confirmed frames are
        // kept as reference frames.
        return shot.copy(
            identityScope = IdentityScope(
                mode = "bounded",
                trackletId = shooterTrackId,
                segments = segments,
                evidence = if (segments.isEmpty()) {
                    "identity_unobserved"
                } else {
                    "control"
                },
                referenceFrames = confirmedFrames,
            ),
            lastControlledFrame = control.lastControlledFrame,
            firstFreeObservedFrame = control.firstFreeObservedFrame,
        )
    }

    /**
     * Maps a shot field by field into a player event, using the shot index as the event id that
     * later lookups match on.
     */
    internal fun playerEvent(shot: IdentityPipelineShot) = PlayerIdentityEvent(
        eventId = shot.index,
        result = shot.result,
        eventValidity = shot.eventValidity,
        status = shot.status,
        shooterTrackletId = shot.shooterTrackId,
        topCandidateTrackId = shot.topCandidateTrackId,
        shooterTrackletChain = shot.shooterChain,
        candidateTrackletChain = shot.candidateChain,
        eventFrame = shot.frame,
        releaseEndFrame = shot.releaseEndFrame,
        lastControlledFrame = shot.lastControlledFrame,
        firstFreeObservedFrame = shot.firstFreeObservedFrame,
        reidCandidateTrackletIds = shot.reidCandidateTrackletIds,
        identityScope = shot.identityScope,
    )

    /**
     * Produces the same note format as the re-id branch, from the unrefined shot, for shots that
     * no re-id note covered.
     */
    private fun shooterNote(shot: IdentityPipelineShot): String = if (
        shot.status == "confirmed_shooter" && shot.shooterTrackId != null
    ) {
        "threetwo:confirmed_shooter:${shot.shooterTrackId}:${
            shot.releaseEndFrame ?: shot.frame
        }"
    } else {
        "threetwo:ambiguous_shooter"
    }
}
