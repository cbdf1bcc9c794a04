/*
 * Judges how a ball flight left a person's hands, using ball boxes, possession snapshots and
 * person boxes per frame. assessFlightRelease finds the dominant verified holder before the flight
 * and the last frame of that control. It then finds the first later ball observation with enough
 * frames free of that control and grades the gap between them. It adds the people touching the
 * ball at that frame, a local last-control check and an occluded control source into a
 * ReleaseObservationContext. shooterConfirmationGate reads that context back with the same history
 * to decide whether confirming one holder as shooter is blocked, and why.
 */
package net.zaltalio.hoopclip.analysis

import segments.matches

object ReleaseContext {
    fun assessFlightRelease(
        flight: FlightPath,
        ballHistory: List<PixelBox>,
        history: List<PossessionSnapshot>,
        peopleByFrame: Map<Int, Map<Int, PixelBox>>,
        config: ReleaseContextConfig = ReleaseContextConfig(),
    ): ReleaseObservationContext {
        val segmentIds = flight.segmentIds.toSet()
        // Keeps only measured boxes of the flight's segments from start to apex inclusive, sorted
        // by frame so the horizon scan below can cut off with takeWhile.
        val observed = ballHistory
            .filter {
                !it.isPredicted && it.segmentId in segmentIds &&
                    it.frame in flight.startFrame..flight.apexFrame
            }
            .sortedBy { it.frame }
        // Uses only snapshots before startFrame; it is null when no matching owner there has
        // verified control, and then any verified owner counts as control below.
        val dominant = dominantPrimaryId(history, segmentIds, flight.startFrame)
        // Frames anteriores ao voo com controle verificado (do dominante, quando existe).
        val controlFrames = history.mapNotNull { snapshot ->
            if (snapshot.frame > flight.apexFrame || snapshot.frame >= flight.startFrame) {
                return@mapNotNull null
            }
            snapshot.takeIf { item ->
                item.rankedOwners.any {
                    it.matches(segmentIds) &&
                        (dominant == null || it.trackId == dominant) &&
                        it.verifiedControl
                }
            }?.frame
        }
        // This is the last entry in history order, which is the latest control frame only when
        // history is sorted by frame.
        val leftFrame = controlFrames.lastOrNull()
        // Primeiro frame da bola após o último controle com observações livres
        // suficientes dentro do horizonte.
        val firstFree = observed.withIndex().firstNotNullOfOrNull { (index, box) ->
            if (leftFrame != null && box.frame <= leftFrame) return@firstNotNullOfOrNull null
            // The horizon starts at the candidate box itself and runs until the first box more
            // than freeSupportHorizonFrames later.
            val horizon = observed.drop(index).takeWhile {
                it.frame - box.frame <= config.freeSupportHorizonFrames
            }
            // Only the first five horizon boxes are counted, so a minimumFreeObservations above
            // five is never met. A box counts as free unless the first snapshot of its frame shows
            // the dominant track with verified control of these segments; with no dominant track
            // every box counts. Example: horizon frames 40, 41 and 43 with dominant control at 41
            // gives 2.
            val exclusive = horizon.take(5).count { observedBox ->
                val snapshot = history.firstOrNull { it.frame == observedBox.frame }
                !(snapshot != null && dominant != null &&
                    snapshot.rankedOwners.any {
                        it.trackId == dominant && it.matches(segmentIds) && it.verifiedControl
                    })
            }
            box.frame.takeIf { exclusive >= config.minimumFreeObservations }
        }
        // Example with maximumResolvedIntervalFrames of 5: control last seen at 30 and first free
        // at 34 gives a gap of 4, so "resolved"; first free at 40 gives "bounded". No control
        // before the flight but a free frame gives "left_censored".
        val status = when {
            firstFree == null -> "unavailable"
            leftFrame == null -> "left_censored"
            firstFree - leftFrame <= config.maximumResolvedIntervalFrames -> "resolved"
            else -> "bounded"
        }
        // Every control frame lies before startFrame, so with a free frame this counts those
        // earlier than it; without one it counts them all.
        val stableCount = if (firstFree != null) {
            controlFrames.count { it < firstFree }
        } else {
            controlFrames.size
        }
        val resolution = if (leftFrame == null || stableCount < config.minimumStableObservations) {
            "ambiguous"
        } else {
            "resolved"
        }

        // Pessoas cuja caixa contém o centro da bola no primeiro frame livre.
        val overlap = if (firstFree == null) {
            emptyList()
        } else {
            // Bounds are inclusive, and the result is ascending track ids; it is empty when no
            // person box is recorded for that frame.
            observed.firstOrNull { it.frame == firstFree }?.let { box ->
                peopleByFrame[firstFree].orEmpty().filter { (_, person) ->
                    person.x1 <= box.cx && box.cx <= person.x2 &&
                        person.y1 <= box.cy && box.cy <= person.y2
                }.keys.sorted()
            }.orEmpty()
        }
        // Zona de release: pessoas com a bola junto ao topo da caixa e à borda
        // do lado para onde ela segue no próximo frame observado (até 3 frames).
        val zone = if (firstFree == null) {
            emptyList()
        } else {
            observed.firstOrNull { it.frame == firstFree }?.let { box ->
                releaseZoneTrackIds(
                    box,
                    observed,
                    firstFree,
                    peopleByFrame[firstFree].orEmpty(),
                )
            }.orEmpty()
        }
        val localRelease = assessLocalObservedRelease(
            path = flight,
            history = history,
            releasedSegmentIds = segmentIds,
            config = config,
        )
        // An occluded source is only sought when a dominant holder exists and the holder
        // resolution did not come out "resolved".
        val occludedSource = occludedControlSource(
            path = flight,
            history = history,
            peopleByFrame = peopleByFrame,
            holderTrackId = dominant,
            holderReleased = resolution == "resolved",
        )
        return ReleaseObservationContext(
            status,
            firstFree,
            leftFrame,
            resolution,
            dominant,
            overlap,
            zone,
            localRelease,
            occludedSource,
        )
    }

    fun shooterConfirmationGate(
        context: ReleaseObservationContext,
        holderTrackId: Int,
        history: List<PossessionSnapshot>,
        associatedSegmentIds: Set<Int>,
        flight: FlightPath,
        shooterWasResolved: Boolean = false,
        minimumStableObservations: Int = 5,
    ): ShooterConfirmationGate {
        // True only when no control preceded the flight yet a free ball frame was found.
        val censored = context.status == "left_censored" &&
            context.firstFreeObservedFrame != null
        val freeFrame = context.firstFreeObservedFrame
        val stable = isStableHolder(
            trackId = holderTrackId,
            history = history,
            segmentIds = associatedSegmentIds,
            startFrame = flight.startFrame,
            minimumObservations = minimumStableObservations,
        )
        val localUnavailable = context.localObservedRelease
        // Blocks a holder who lacks a stable pre-flight run and whom the local check named as last
        // controller but rejected for too few clear-control snapshots.
        val ambiguousWithoutClearControl = !stable &&
            context.holderResolution == "ambiguous" &&
            localUnavailable.trackletId == holderTrackId &&
            localUnavailable.status == "unavailable" &&
            localUnavailable.reason == "insufficient_exclusive_control"
        // Blocks a left-censored holder who never had verified control before the free frame and
        // who neither overlaps the ball nor sits in the release zone at that frame.
        val airborneProximity = censored &&
            freeFrame != null &&
            run {
                val verifiedControl = history.any { snapshot ->
                    snapshot.frame < freeFrame &&
                        snapshot.rankedOwners.any { owner ->
                            owner.trackId == holderTrackId &&
                                owner.matches(associatedSegmentIds) &&
                                owner.verifiedControl
                        }
                }
                val proximityEvidence = holderTrackId in
                    context.flightOnsetBoxOverlapTrackletIds ||
                    holderTrackId in context.flightOnsetReleaseZoneTrackletIds
                !verifiedControl && !proximityEvidence
            }
        // False when there is no free frame, since nothing can precede it.
        val holderVerifiedBeforeFree = freeFrame?.let {
            hasClearControlBefore(
                history = history,
                trackId = holderTrackId,
                segmentIds = associatedSegmentIds,
                beforeFrame = it,
            )
        } ?: false
        // Has no lower frame bound, so verified control at any frame up to the apex counts.
        val holderVerifiedBeforeRelease = hasVerifiedControlBeforeApex(
            history = history,
            trackId = holderTrackId,
            segmentIds = associatedSegmentIds,
            apexFrame = flight.apexFrame,
        )
        val trackletUnverifiedLeftCensored = run {
            // A posterior of at least 0.55 within twelve frames before the start through the apex
            // marks the holder as a likely carrier even without verified control.
            val predicted = history.any { snapshot ->
                snapshot.frame in (flight.startFrame - 12)..flight.apexFrame &&
                    snapshot.rankedOwners.any { owner ->
                        owner.trackId == holderTrackId &&
                            owner.matches(associatedSegmentIds) &&
                            owner.posterior >= 0.55
                    }
            }
            predicted &&
                !holderVerifiedBeforeFree &&
                !holderVerifiedBeforeRelease &&
                context.status == "left_censored" &&
                context.holderResolution == "ambiguous" &&
                !shooterWasResolved
        }
        // A source equal to the holder itself is discarded, so only a different person can trigger
        // the occlusion block.
        val occludedSource = context.retainedOccludedHolderTrackId?.takeIf {
            it != holderTrackId
        }

        // Precedência dos motivos: oclusão > local ambíguo > livre aéreo >
        // left-censored ambíguo não-resolvido.
        val blocked = airborneProximity || ambiguousWithoutClearControl ||
            trackletUnverifiedLeftCensored || occludedSource != null
        val reason = when {
            occludedSource != null -> "post_occlusion_control_unverified"
            ambiguousWithoutClearControl -> "ambiguous_release_without_exclusive_control"
            airborneProximity -> "airborne_proximity_without_preflight_control"
            trackletUnverifiedLeftCensored -> "left_censored_control_unverified"
            else -> ""
        }
        return ShooterConfirmationGate(
            blocked,
            reason,
            airborneProximity,
            ambiguousWithoutClearControl,
            trackletUnverifiedLeftCensored,
        )
    }

    /**
     * Looks at snapshots from twelve frames before the start through the apex, scanning from the
     * latest back. It takes the first one where exactly one matching owner has core upper-body
     * support or at least 10% ball contact, and skips snapshots with zero or several such owners.
     */
    private fun assessLocalObservedRelease(
        path: FlightPath,
        history: List<PossessionSnapshot>,
        releasedSegmentIds: Set<Int>,
        config: ReleaseContextConfig,
    ): LocalObservedRelease {
        val diagnostics = history
            .filter {
                it.frame <= path.apexFrame && it.frame >= path.startFrame - 12
            }
            .sortedBy { it.frame }
        var releaseFrame: Int? = null
        var releaseHolder: RankedOwner? = null
        for (snapshot in diagnostics.asReversed()) {
            val released = snapshot.rankedOwners.filter { owner ->
                owner.matches(releasedSegmentIds) &&
                    (owner.coreUpperBody || owner.ballPersonContactFraction >= 0.10)
            }
            if (released.size == 1) {
                releaseFrame = snapshot.frame
                releaseHolder = released.single()
                break
            }
        }
        if (releaseFrame == null || releaseHolder == null) {
            return LocalObservedRelease(
                status = "unavailable",
                trackletId = null,
                reason = "no_unique_last_control",
            )
        }
        // Counts snapshots in the window, up to and including the release frame, where that track
        // had clear control; they need not be consecutive.
        val stableCount = diagnostics
            .filter { it.frame <= releaseFrame }
            .count { snapshot ->
                snapshot.rankedOwners.any { owner ->
                    owner.trackId == releaseHolder.trackId &&
                        owner.matches(releasedSegmentIds) &&
                        owner.hasClearControl
                }
            }
        return if (stableCount < config.minimumStableObservations) {
            LocalObservedRelease(
                status = "unavailable",
                trackletId = releaseHolder.trackId,
                reason = "insufficient_exclusive_control",
            )
        } else {
            LocalObservedRelease(
                status = "resolved",
                trackletId = releaseHolder.trackId,
                reason = "",
            )
        }
    }

    /**
     * Tallies each verified matching owner entry per track before beforeFrame and returns the
     * track with the most; it is null when there are none.
     */
    private fun dominantPrimaryId(
        history: List<PossessionSnapshot>,
        segmentIds: Set<Int>,
        beforeFrame: Int,
    ): Int? = history
        .filter { it.frame < beforeFrame }
        .flatMap { it.rankedOwners }
        .filter { it.matches(segmentIds) && it.verifiedControl }
        .groupingBy { it.trackId }
        .eachCount()
        .maxByOrNull { it.value }
        ?.key

    /**
     * Stricter than verifiedControl: it needs core upper-body support, a ball centre not shared
     * and at least one exclusive core support frame.
     */
    private val RankedOwner.hasClearControl: Boolean
        get() = coreUpperBody && !ballCenterShared && exclusiveCoreSupportFrames >= 1

    private fun hasClearControlBefore(
        history: List<PossessionSnapshot>,
        trackId: Int,
        segmentIds: Set<Int>,
        beforeFrame: Int,
    ): Boolean = history.any { snapshot ->
        snapshot.frame < beforeFrame &&
            snapshot.rankedOwners.any { owner ->
                owner.trackId == trackId &&
                    owner.matches(segmentIds) &&
                    owner.hasClearControl
            }
    }

    /**
     * Any single signal suffices, including any contact fraction above zero.
     */
    private val RankedOwner.verifiedControl: Boolean
        get() = coreUpperBody ||
            exclusiveCoreSupportFrames > 0 ||
            ballPersonContactFraction > 0.0

    private fun hasVerifiedControlBeforeApex(
        history: List<PossessionSnapshot>,
        trackId: Int,
        segmentIds: Set<Int>,
        apexFrame: Int,
    ): Boolean = history.any { snapshot ->
        snapshot.frame <= apexFrame &&
            snapshot.rankedOwners.any { owner ->
                owner.trackId == trackId &&
                    owner.matches(segmentIds) &&
                    owner.verifiedControl
            }
    }

    /**
     * Example with minimumObservations 5: 10 snapshots in the twelve frames before start with 7
     * verified gives 0.7, below 0.75, so not stable. Fewer than 5 snapshots returns false at once.
     */
    private fun isStableHolder(
        trackId: Int,
        history: List<PossessionSnapshot>,
        segmentIds: Set<Int>,
        startFrame: Int,
        minimumObservations: Int,
    ): Boolean {
        val prior = history.filter {
            it.frame < startFrame && it.frame >= startFrame - 12
        }
        if (prior.size < minimumObservations) return false
        val verifiedCount = prior.count { snapshot ->
            snapshot.rankedOwners.any { owner ->
                owner.trackId == trackId &&
                    owner.matches(segmentIds) &&
                    owner.verifiedControl
            }
        }
        return verifiedCount >= minimumObservations &&
            verifiedCount.toDouble() / prior.size >= 0.75
    }

    /**
     * Outra pessoa com controle exclusivo recente antes do voo cuja caixa é
     * encoberta pelo holder; retornada apenas quando for a única.
     */
    private fun occludedControlSource(
        path: FlightPath,
        history: List<PossessionSnapshot>,
        peopleByFrame: Map<Int, Map<Int, PixelBox>>,
        holderTrackId: Int?,
        holderReleased: Boolean,
    ): Int? {
        if (holderTrackId == null || holderReleased) return null
        val occlusionTimeline = PersonOcclusionTimeline(peopleByFrame)
        val frames = path.startFrame
        val runs = mutableMapOf<Int, MutableList<Int>>()
        // Builds, for each other person, the latest run of pre-flight frames where that person
        // alone had core upper-body control without an unverified merge takeover. A gap over four
        // frames restarts the run.
        for (snapshot in history.sortedBy { it.frame }) {
            if (snapshot.frame >= frames) continue
            val exclusiveCarrier = snapshot.rankedOwners.filter { owner ->
                owner.segmentId in path.segmentIds &&
                    !owner.personMergeTakeoverUnverified &&
                    owner.coreUpperBody
            }
            // Frames with no carrier or with several carriers are skipped and do not break a run.
            if (exclusiveCarrier.size != 1) continue
            val source = exclusiveCarrier.first().trackId
            // Track ids of zero or below and the holder itself are never sources.
            if (source <= 0 || source == holderTrackId) continue
            val sequence = runs.getOrPut(source) { mutableListOf() }
            if (sequence.isNotEmpty() &&
                snapshot.frame - sequence.last() > 4
            ) {
                sequence.clear()
            }
            sequence.add(snapshot.frame)
        }
        // A run must have at least three frames and end within four frames of the start. The
        // holder must be among the tracks covering the source from the run's end to the start.
        // singleOrNull returns null when no source or several sources qualify.
        return runs.mapNotNull { (source, sequence) ->
            if (sequence.size < 3 ||
                frames - sequence.last() > 4
            ) {
                return@mapNotNull null
            }
            occlusionTimeline
                .coveringTracks(source, sequence.last(), frames)
                .takeUnless { it == null || it.isEmpty() }
                ?.any { it.trackletId == holderTrackId }
                ?.takeIf { it }
                ?.let { source }
        }.singleOrNull()
    }

    private fun releaseZoneTrackIds(
        box: PixelBox,
        observed: List<PixelBox>,
        onsetFrame: Int,
        peopleBoxes: Map<Int, PixelBox>,
    ): List<Int> {
        // Direction comes from the next same-segment box at most three frames later; without one,
        // no zone is reported.
        val next = observed.firstOrNull {
            it.frame > onsetFrame &&
                it.frame - onsetFrame <= 3 &&
                it.segmentId == box.segmentId
        } ?: return emptyList()
        val originX = box.cx
        val originY = box.cy
        val velocityX = next.cx - originX
        // Clamped to one pixel so a degenerate ball box still gives a nonzero tolerance.
        val width = maxOf(1.0, box.width)
        val height = maxOf(1.0, box.height)
        // Vertically, the ball centre must lie between one ball height above the person's top edge
        // and a quarter of the person's height below it. Example: top 100, bottom 300, ball height
        // 20 allows 80 to 150. Horizontally, it must lie within one ball width of the right edge
        // when moving right, or of the left edge when moving left. Zero horizontal motion matches
        // nobody.
        return peopleBoxes.mapNotNull { (trackId, person) ->
            if (originY > person.y1 + maxOf(1.0, person.y2 - person.y1) * 0.25 ||
                originY < person.y1 - height
            ) {
                return@mapNotNull null
            }
            val forward = velocityX > 0 &&
                originX >= person.x2 - width &&
                originX <= person.x2 + width
            val backward = velocityX < 0 &&
                originX >= person.x1 - width &&
                originX <= person.x1 + width
            trackId.takeIf { forward || backward }
        }.sorted()
    }
}
