/*
 * Uses tracked ball rows around a rim box, plus a per-frame index of candidate observations, to
 * extend or recover the ball's path through the rim and to judge whether a downward exit below the
 * rim is supported. extendRimInteraction and recoverPassageObservations walk the index frame by
 * frame. Each filters candidates through measurement() boxes, ranks them by distance minus
 * confidence, and stops when candidates compete. Accepted rows are merged with the original rows
 * by frame, and an audit is returned alongside them. observedExitSupport only reads rows and
 * PassageEntryEvidence. The object holds no state.
 */
package net.zaltalio.hoopclip.analysis

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.round

/**
 * Passage-local evidence built from the tracked rows and indexed observations
 * around a rim box.
 */
object ThreetwoPassageEvidence {
    private fun hypot(x: Double, y: Double): Double = kotlin.math.hypot(x, y)

    fun extendRimInteraction(
        rows: List<PixelBox>,
        rim: PixelBox,
        rimFrame: Int,
        index: RimObservationIndex?,
        fps: Double,
    ): Pair<List<PixelBox>, RimInteractionAudit> {
        // Contact rows sit in a window from one second before to half a second after rimFrame,
        // with the centre inside the rim's x span and within half the row height of the rim top;
        // at fps 30 that is rimFrame-30..rimFrame+15.
        val local = rows.filter {
            it.frame in (rimFrame - round(fps).toInt())..(rimFrame + round(fps * 0.5).toInt()) &&
                it.confidence >= 0.25 &&
                rim.x1 <= it.cx && it.cx <= rim.x2 &&
                abs(it.cy - rim.y1) <= it.height * 0.5
        }
        var audit = RimInteractionAudit(contactFrames = local.map(PixelBox::frame))
        // Extension needs at least three contact rows whose first and last frames are at least
        // 0.15 s apart, for example 9 frames at fps 60; otherwise the rows come back unchanged.
        if (index == null || local.size < 3 || local.last().frame - local.first().frame < round(0.15 * fps).toInt()) {
            return Pair(rows, audit)
        }

        // The reference follows the most recently accepted observation.
        var reference = local.last()
        // The median contact width is the size scale for every later gate and for the cost.
        val box = ThreetwoMath.median(local.map { it.width })
        // The walk ends three seconds after rimFrame, for example at rimFrame+90 at fps 30.
        val maximumEnd = rimFrame + round(fps * 3.0).toInt()
        val recovered = mutableListOf<PixelBox>()
        val recoveredIDs = mutableListOf<String?>()
        val fallbackExits = mutableListOf<Int>()
        var reason = ""
        // associateBy keeps the last row for a repeated frame.
        val existing = rows.associateBy(PixelBox::frame)
        val existingFrames = existing.keys.sorted()
        frameLoop@ for ((frame, candidateRows) in index.between(reference.frame + 1, maximumEnd)) {
            // A gap of more than one second since the last accepted row ends the walk.
            if (frame - reference.frame > round(fps).toInt()) {
                reason = "observation_gap"
                break
            }
            val existingAtFrame = existing[frame]
            val frameCandidates = candidateRows.mapNotNull { candidate ->
                val measured = measurement(candidate)
                // Where a tracked row exists, only the candidate carrying the same observation id
                // survives, so tracked frames are never replaced by other observations.
                val sameObservation = existingAtFrame != null &&
                    observationRef(measured) == observationRef(existingAtFrame)
                if (existingAtFrame != null && !sameObservation) return@mapNotNull null
                if (existingAtFrame == null) {
                    // Without a tracked row here, the candidate must lie near the path between the tracked neighbours.
                    val insertion = existingFrames.indexOfFirst { it > frame }
                    val previous = if (insertion > 0) existing[existingFrames[insertion - 1]] else null
                    val next = if (insertion >= 0 && insertion < existingFrames.size) existing[existingFrames[insertion]] else null
                    if (previous != null && next != null) {
                        val span = next.frame - previous.frame
                        if (span in 1..round(0.4 * fps).toInt()) {
                            // For example, previous frame 10 at (100,200) and next frame 14 at
                            // (120,240) give an expected (110,220) at frame 12.
                            val mix = (frame - previous.frame).toDouble() / span
                            val expectedX = previous.cx + (next.cx - previous.cx) * mix
                            val expectedY = previous.cy + (next.cy - previous.cy) * mix
                            val deviation = hypot(measured.cx - expectedX, measured.cy - expectedY)
                            if (deviation > maxOf(box, rim.width * 0.5)) return@mapNotNull null
                        }
                    }
                }
                if (candidate.confidence < 0.05) return@mapNotNull null
                // The box must be roughly square, within 1:1.8, and between half and 1.8 times the
                // contact width.
                if (max(measured.width / measured.height, measured.height / measured.width) > 1.8) return@mapNotNull null
                if (measured.width !in box * 0.5..box * 1.8) return@mapNotNull null
                if (
                    measured.cx !in (rim.x1 - box)..(rim.x2 + box) ||
                    measured.cy !in (rim.y1 - rim.height * 1.5)..(rim.y2 + 2.0 * box)
                ) return@mapNotNull null
                // Allowed drift from the reference grows per frame: for rim width 40, three frames
                // give 20 + 2.4 = 22.4 px horizontally.
                if (
                    abs(measured.cx - reference.cx) > rim.width * 0.5 + rim.width * 0.02 * (frame - reference.frame) ||
                    abs(measured.cy - reference.cy) > rim.height + rim.height * 0.5 * (frame - reference.frame)
                ) return@mapNotNull null
                // Lower cost wins: a 20 px move with box 10 and confidence 0.8 costs 2.0 - 0.8 =
                // 1.2.
                val movement = hypot(measured.cx - reference.cx, measured.cy - reference.cy) / max(box, 1.0)
                Pair(movement - candidate.confidence, measured)
            }.sortedBy { it.first }
            val selected = frameCandidates.firstOrNull() ?: continue
            val selectedBox = selected.second
            // Another confident candidate more than one box away makes the frame ambiguous, so the
            // walk ends before accepting it.
            if (frameCandidates.drop(1).any {
                    it.second.confidence >= 0.25 &&
                        hypot(selectedBox.cx - it.second.cx, selectedBox.cy - it.second.cy) > box
                }
            ) {
                reason = "competing_ball_observations"
                break
            }
            val observationID = observationRef(selectedBox)
            // A matching tracked row is kept as it is; a new observation becomes an untracked row.
            val stored = existingAtFrame?.takeIf { observationRef(it) == observationID }
                ?: selectedBox.copy(
                    frame = frame,
                    localTrackId = -1,
                    status = "rim_interaction_observation",
                )
            reference = stored
            recovered += stored
            recoveredIDs += observationID
            // Once the row's top passes below the rim bottom, a horizontal exit outside the rim
            // stops at once, and the third confident frame below the rim ends the walk as an
            // observed exit.
            if (stored.y1 > rim.y2) {
                if (!(rim.x1 <= stored.cx && stored.cx <= rim.x2)) {
                    reason = "outside_rim_exit"
                    break
                }
                if (stored.confidence >= 0.25) {
                    fallbackExits += frame
                    if (fallbackExits.size >= 3) {
                        reason = "observed_exit"
                        break
                    }
                }
            }
        }
        // Original rows win at shared frames; recovered rows only fill frames that had none.
        val byFrame = rows.associateBy(PixelBox::frame).toMutableMap()
        for (row in recovered) byFrame.putIfAbsent(row.frame, row)
        val merged = byFrame.keys.sorted().map(byFrame::getValue)
        audit = RimInteractionAudit(
            status = "retained",
            contactFrames = local.map(PixelBox::frame),
            observationFrames = recovered.map(PixelBox::frame),
            observationIDs = recoveredIDs.filterNotNull(),
            stopReason = reason,
            deadlineFrame = maximumEnd,
            strongExitFrames = fallbackExits,
        )
        return Pair(merged, audit)
    }

    /**
     * The chain is every row from the entry's second frame onward whose top lies below the rim
     * top; it needs at least three rows.
     */
    fun observedExitSupport(
        rows: List<PixelBox>,
        entry: PassageEntryEvidence?,
        rim: PixelBox,
        fps: Double,
        hasDuration: Boolean = false,
    ): ObservedExitSupport {
        if (entry == null) return ObservedExitSupport()
        val chain = rows.filter { it.frame >= entry.frames.second && it.y1 > rim.y1 }
        if (chain.size < 3) return ObservedExitSupport()
        val downward = chain.map(PixelBox::cy)
        val box = ThreetwoMath.median(chain.map(PixelBox::height))
        val deltas = downward.zipWithNext { a, b -> b - a }
        val displacement = downward.last() - downward.first()
        // Only upward steps add to the reversal: cy values 100,110,107,120 give deltas 10,-3,13,
        // so reversal 3 and displacement 20.
        val reversal = deltas.filter { it < 0.0 }.sumOf { -it }
        val duration = (chain.last().frame - chain.first().frame) / fps
        val strong = chain.filter { it.confidence >= 0.25 }.map(PixelBox::frame)
        val internalGap = chain.zipWithNext { a, b -> b.frame - a.frame }.maxOrNull() ?: 0
        val insideRows = chain.filter { it.y1 <= rim.y2 }
        val inside = insideRows.filter { it.x1 >= rim.x1 && it.x2 <= rim.x2 }
        // Requires at least one row fully within the rim's x span, and every row whose top is not
        // below the rim bottom must have its centre inside that span.
        val insideAll = inside.isNotEmpty() && insideRows.all { it.cx in rim.x1..rim.x2 }
        val contactSupported = entry.rimContactSupported && entry.approachSupported && entry.approachStrongFrames >= 3
        val nearFieldSupported = hasDuration && entry.clearance >= 0.0 &&
            entry.approachSupported && entry.approachStrongFrames >= 3
        // When none of the three entry supports hold, the clearance ratio alone decides the
        // crossing.
        val crossedRim = if (!entry.intervalSupported && !contactSupported && !nearFieldSupported) {
            entry.clearanceRatio >= 0.15
        } else {
            insideAll
        }
        // The motion counts as ambiguous only for a near-field, fully inside, overlapping entry
        // whose gap lies in round(0.4*fps)+1..round(fps) frames, which is 13..30 at fps 30.
        val motionUnambiguous = !nearFieldSupported || !insideAll || !entry.observedEntryOverlap ||
            entry.gapFrames <= round(fps * 0.4).toInt() || entry.gapFrames > round(fps).toInt()
        // A motion conflict is tolerated only for the near-field overlap pattern.
        val confirmed = strong.size >= 3 &&
            duration >= 0.15 && internalGap <= round(fps * 0.4).toInt() &&
            displacement >= max(box, rim.height * 0.5) &&
            reversal <= 0.2 * box && chain.last().y1 > rim.y2 &&
            crossedRim && (!entry.motionConflict || !motionUnambiguous)
        return ObservedExitSupport(
            supported = confirmed,
            frames = chain.map(PixelBox::frame),
            strongFrames = strong,
            durationSeconds = duration,
            netDescent = displacement,
            upwardMotion = reversal,
        )
    }

    /**
     * Recovers indexed observations around the rim passage; the recovery is dropped
     * when competing observations disagree at any frame.
     */
    fun recoverPassageObservations(
        rows: List<PixelBox>,
        rim: PixelBox,
        supportFrame: Int,
        index: RimObservationIndex?,
        fps: Double,
    ): Pair<List<PixelBox>, PassageObservationAudit> {
        // The audit's lists are filled during the walk and returned on every path.
        val audit = PassageObservationAudit()
        if (index == null) return Pair(rows, audit)
        val boxWidth = rim.width
        val boxHeight = rim.height
        // The origin is the last confident row up to supportFrame whose centre is within one rim
        // width beside the rim and between one rim height above the rim top and the rim top.
        val origin = rows.filter {
            it.frame <= supportFrame && it.confidence >= 0.25 &&
                rim.x1 - boxWidth <= it.cx && it.cx <= rim.x2 + boxWidth &&
                rim.y1 - boxHeight <= it.cy && it.cy <= rim.y1
        }.lastOrNull() ?: return Pair(rows, audit)
        val aboveRim = rows.count { it.frame <= origin.frame && it.cy <= rim.y1 }
        val supportedExit = rows.filter { support -> support.frame > origin.frame && support.y1 > rim.y1 && support.confidence >= 0.25 }
        // Nothing is recovered when at least three rows are above the rim up to the origin and at
        // least three confident rows below the rim top follow it.
        if (aboveRim >= 3 && supportedExit.size >= 3) return Pair(rows, audit)

        // The last downward-moving pair within 12 frames gives a per-frame velocity: frames 20 at
        // (100,50) and 22 at (104,60) give (2,5).
        val approachRows = rows.filter { kotlin.math.abs(it.frame - origin.frame) <= 12 && it.cy <= rim.y1 }
        val approachPair = approachRows.zipWithNext()
            .filter { (a, b) -> b.frame > a.frame && b.cy > a.cy }
            .lastOrNull() ?: return Pair(rows, audit)
        val spanFrames = approachPair.second.frame - approachPair.first.frame
        if (spanFrames <= 0) return Pair(rows, audit)
        val start = approachPair.first.center()
        val end = approachPair.second.center()
        val velocityX = (end.first - start.first) / spanFrames
        val velocityY = (end.second - start.second) / spanFrames
        val box = ThreetwoMath.median(approachRows.map(PixelBox::width))
        if (box <= 0 || velocityY <= 0) return Pair(rows, audit)

        // Pre-origin frames are projected from the origin's centre.
        val rimCenter = origin.center()
        val horizon = supportFrame + round(fps * 0.5).toInt()
        // The search spans round(0.4*fps) frames before the origin to round(0.5*fps) after
        // supportFrame, which is origin-12..supportFrame+15 at fps 30.
        val neighborhoodFrames = (origin.frame - round(fps * 0.4).toInt())..horizon
        val existing = rows.associateBy(PixelBox::frame)
        val replacements = mutableMapOf<Int, PixelBox>()
        // Frames after the origin are matched against the latest accepted observation.
        var anchor = origin
        binary@ for ((frame, candidateRows) in index.between(neighborhoodFrames.first, neighborhoodFrames.last)) {
            val preOrigin = frame < origin.frame
            if (frame == origin.frame) {
                replacements[frame] = origin.copy(status = "passage_observation")
                anchor = origin
                continue
            }
            // Earlier frames are measured from the origin and later ones from the anchor; frames
            // too far away are skipped, not treated as a stop.
            val distance = kotlin.math.abs(frame - if (preOrigin) origin.frame else anchor.frame)
            if (distance > round(fps * 0.4).toInt()) continue

            val distinct = candidateRows.mapNotNull { candidate ->
                val observed = measurement(candidate)
                val centerX = observed.cx
                val centerY = observed.cy
                val width = observed.width
                val height = observed.height
                if (candidate.confidence < 0.05 || width <= 0 || height <= 0) return@mapNotNull null
                if (max(width / height, height / width) > 1.8 || width < box * 0.5 || width > box * 1.8) return@mapNotNull null
                if (centerX < rim.x1 - box || centerX > rim.x2 + box ||
                    centerY < rim.y1 - boxHeight || centerY > rim.y2 + 2 * box
                ) return@mapNotNull null
                // For example, two frames before the origin with velocity (2,5), the expected
                // point is the origin centre minus (4,10).
                val expected = if (preOrigin) rimCenter else anchor.center()
                if (preOrigin) {
                    // Before the origin, candidates must follow the approach velocity and stay above the rim.
                    if (centerY > rim.y1 ||
                        hypot(
                            observed.cx - ((frame - origin.frame) * velocityX + expected.first),
                            observed.cy - ((frame - origin.frame) * velocityY + expected.second),
                        ) > box
                    ) return@mapNotNull null
                } else if (kotlin.math.abs(centerX - expected.first) > 0.15 * box * distance + boxWidth * 0.5 ||
                    kotlin.math.abs(centerY - expected.second) > 0.25 * box * distance + boxHeight
                ) return@mapNotNull null
                // Matching the tracked row's observation lowers the cost by 1.0, so that candidate
                // usually wins.
                var cost = hypot((centerX - expected.first), (centerY - expected.second)) / max(box, 1.0) -
                    candidate.confidence
                val tracked = existing[frame]
                if (tracked != null && observationRef(tracked) == observationRef(candidate)) {
                    cost -= 1.0
                }
                Pair(cost, candidate)
            }.let { if (it.size > 1) it.sortedBy(Pair<Double, PixelBox>::first) else it }
            val selected = distinct.firstOrNull() ?: continue
            val row = selected.second
            val siblings = distinct.drop(1)
            // Here any sibling more than one box away counts as a conflict, whatever its
            // confidence.
            if (siblings.any { hypot(row.cx - it.second.cx, row.cy - it.second.cy) > box }) {
                audit.conflictFrames += frame
                break@binary
            }
            val current = existing[frame]
            val identifier = observationRef(row)
            // Only observations not already tracked are recorded as recovered in the audit.
            val replacement = if (current != null && observationRef(current) == identifier) {
                current.copy(status = "passage_observation")
            } else {
                audit.observationFrames += frame
                audit.observationIDs += identifier
                row.copy(localTrackId = -1, status = "passage_observation")
            }
            replacements[frame] = replacement
            if (!preOrigin) anchor = replacement
        }
        // A conflict discards the whole recovery, keeping only the conflict frames in the audit.
        if (audit.conflictFrames.isNotEmpty()) {
            audit.observationFrames.clear()
            audit.observationIDs.clear()
            return Pair(rows, audit)
        }
        // When only tracked rows were relabelled, the original rows are returned.
        if (audit.observationFrames.isEmpty()) return Pair(rows, audit)

        for ((frame, row) in existing) {
            if (frame in replacements) continue
            // Low-confidence tracked rows after the origin up to the horizon are dropped in favour
            // of the recovered passage.
            if (origin.frame < frame && frame <= horizon && row.confidence < 0.25) {
                audit.rejectedTrackFrames += frame
                continue
            }
            replacements[frame] = row
        }
        return Pair(replacements.keys.sorted().map(replacements::getValue), audit)
    }

    /**
     * When raw size is positive and the raw centre is finite, the box is rebuilt from them: centre
     * (100,50) with size 20×10 gives x 90..110 and y 45..55.
     */
    fun measurement(row: PixelBox): PixelBox =
        if (row.rawWidth > 0 && row.rawHeight > 0 && row.rawCenterX.isFinite() && row.rawCenterY.isFinite()) {
            row.copy(
                x1 = row.rawCenterX - row.rawWidth / 2,
                y1 = row.rawCenterY - row.rawHeight / 2,
                x2 = row.rawCenterX + row.rawWidth / 2,
                y2 = row.rawCenterY + row.rawHeight / 2,
            )
        } else {
            row
        }

    /**
     * The observation id is the identity used to match candidates to tracked rows.
     */
    fun observationRef(row: PixelBox): String = row.observationId
}
