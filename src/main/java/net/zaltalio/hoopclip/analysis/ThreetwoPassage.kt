/*
 * Decides whether a ball seed near a rim was a made basket by following the ball's observed
 * centres down through the top of the rim box and out below it. confirmMake connects a flight
 * path, joins neighbouring track segments, keeps one box per frame, passes them through evidence
 * recovery and rim-interaction extension, then steps a string state machine over the resulting
 * observations. At each downward crossing of rim.y1 it interpolates the crossing point and
 * clearance, and asks entrySupport, which fits polynomial paths in approachModel, for the range of
 * plausible crossing x values. After an inside entry, two downward samples below the rim at or
 * after the event frame trigger the final decision, which combines motion confirmation, observed
 * exit support and downward-trend checks.
 */
package net.zaltalio.hoopclip.analysis

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.round
import kotlin.math.sqrt

/**
 * Holds no fields; every piece of state lives in locals of confirmMake, so separate calls share
 * nothing here.
 */
object ThreetwoPassage {
    /**
     * Bounds of the x positions where the fitted approach crosses the rim line; unsupported
     * results carry zeros and are ignored by callers.
     */
    data class Approach(val supported: Boolean, val low: Double, val high: Double)

    /**
     * Result of entrySupport. clearance is the smaller room left between the ball's edges and the
     * rim edges across the whole crossing interval, negative when the ball overlaps an edge.
     * approachInterval is null whenever supported is false. observedOverlap is true when the
     * previous box has confidence of at least 0.25, lies horizontally inside the rim and straddles
     * the rim line.
     */
    data class Support(
        val supported: Boolean,
        val conflict: Boolean,
        val approachFrames: Int,
        val clearance: Double,
        val approachInterval: Pair<Double, Double>?,
        val ballWidth: Double,
        val strongFrames: Int = 0,
        val observedOverlap: Boolean = false
    )

    /**
     * Every box chosen as a local candidate in confirmMake passes through this before evidence
     * recovery.
     */
    private fun observation(box: PixelBox): PixelBox = ThreetwoPassageEvidence.measurement(box)

    // Fits x and y over time, once with all samples and once without each sample,
    // and collects the x positions where the fitted path descends through rimY.
    private fun approachModel(
        points: List<PixelBox>,
        rimY: Double,
        firstFrame: Int,
        lastFrame: Int
    ): Approach {
        /**
         * With three samples a line fit still has two rows left after one is dropped, so fewer
         * samples cannot give any leave-one-out fit.
         */
        if (points.size < 3) return Approach(false, 0.0, 0.0)
        val frames = points.map { it.frame.toDouble() }
        /**
         * Frames are centred on their mean so the squared term stays small; roots come back in
         * centred units and are shifted by origin before comparison with frames.
         */
        val origin = frames.average()
        /**
         * Five or more samples fit a quadratic, fewer fit a line; for example four samples give
         * the basis [1, delta].
         */
        val degree = if (points.size >= 5) 2 else 1
        val basis = frames.map { frame ->
            val delta = frame - origin
            if (degree == 1) doubleArrayOf(1.0, delta) else doubleArrayOf(1.0, delta, delta * delta)
        }
        val centersX = points.map { it.cx }
        val centersY = points.map { it.cy }
        val intervals = mutableListOf<Double>()
        val widthErrors = mutableListOf<Double>()
        /**
         * The value -1 means no sample is left out, so points.size + 1 fits run and the spread of
         * their crossings widens the interval.
         */
        for (excluded in listOf(-1) + points.indices) {
            val keep = BooleanArray(points.size) { true }
            if (excluded >= 0) keep[excluded] = false
            val used = points.indices.filter { keep[it] }
            // Multiplying rows and targets by the square root of confidence gives weighted least
            // squares weighted by confidence; the 0.05 floor keeps a zero-confidence sample in
            // with a row weight of about 0.224.
            val weights = used.map { sqrt(max(0.05, points[it].confidence)) }
            val design = used.mapIndexed { row, index -> basis[index].map { weights[row] * it }.toDoubleArray() }
            val weightedX = used.mapIndexed { row, index -> weights[row] * centersX[index] }
            val weightedY = used.mapIndexed { row, index -> weights[row] * centersY[index] }
            // A fit that fails is skipped entirely, so it adds neither crossings nor a residual.
            val xCoefficients = ThreetwoMath.leastSquares(design, weightedX) ?: continue
            val yCoefficients = ThreetwoMath.leastSquares(design, weightedY) ?: continue

            // Subtracting rimY from the constant term makes the roots the centred times at which
            // the fitted y equals the rim line.
            val shifted = yCoefficients.copyOf()
            shifted[0] -= rimY
            val roots = ThreetwoMath.polyroots(shifted)
            val derivative = ThreetwoMath.polyder(yCoefficients)
            // A root counts only inside the frame window and where dy/dt is positive, meaning the
            // centre is moving down the image at that moment.
            val crossings = roots.filter { root ->
                val frame = root + origin
                frame <= lastFrame && firstFrame <= frame && ThreetwoMath.polyval(derivative, root) > 0.0
            }
            if (crossings.isEmpty()) continue
            // The x coordinate of each crossing comes from the x polynomial at the same centred
            // time.
            intervals.addAll(crossings.map { ThreetwoMath.polyval(xCoefficients, it) })
            // Residuals are checked on samples with confidence of at least 0.25, falling back to
            // every sample when none qualify; the left-out sample is included, so poor
            // extrapolation to it raises the error.
            val checked = points.indices.filter { points[it].confidence >= 0.25 }
                .ifEmpty { basis.indices.toList() }
            var worst = 0.0
            for (index in checked) {
                worst = max(
                    worst,
                    abs(ThreetwoMath.polyval(xCoefficients, frames[index] - origin) - centersX[index])
                )
            }
            widthErrors.add(worst)
        }
        if (intervals.isEmpty()) return Approach(false, 0.0, 0.0)

        /**
         * Both ends widen by the worst residual of any fit: crossings at 100 and 104 with a worst
         * residual of 3 give low 97 and high 107.
         */
        val uncertainty = widthErrors.maxOrNull() ?: 0.0
        return Approach(
            supported = true,
            low = (intervals.minOrNull() ?: 0.0) - uncertainty,
            high = (intervals.maxOrNull() ?: 0.0) + uncertainty
        )
    }

    /**
     * Requires index >= 1, since the previous sample players[index - 1] is always read.
     */
    private fun entrySupport(
        players: List<PixelBox>,
        index: Int,
        rimY: Double,
        rimLeft: Double,
        rimRight: Double,
        passageSegments: Set<Int>
    ): Support {
        // Walks back over at most six earlier samples that continue the same approach.
        val approach = mutableListOf<PixelBox>()
        // The lower bound works out to max(0, index - 6), so the walk stops at the list start for
        // small indices.
        for (ordered in index - 1 downTo max(-1, index - 7) + 1) {
            val candidate = players[ordered]
            // The first candidate is always taken; later ones must link to the last kept sample by
            // a shared non-negative segment id, by both segments being passage segments, or by
            // both having the same observation status, and must be no more than 12 frames earlier.
            if (approach.isNotEmpty() && (
                    !((candidate.segmentId >= 0 && candidate.segmentId == approach.last().segmentId) ||
                        (candidate.segmentId in passageSegments && approach.last().segmentId in passageSegments) ||
                        (candidate.status == "passage_observation" && approach.last().status == "passage_observation") ||
                        (candidate.status == "rim_interaction_observation" && approach.last().status == "rim_interaction_observation")) ||
                        approach.last().frame - candidate.frame > 12
                    )
            ) {
                break
            }
            approach.add(candidate)
        }
        // Keep only the samples up to the highest observed centre.
        if (approach.isNotEmpty()) {
            // The list runs backwards in time, so trimming after the smallest cy drops samples
            // from before the apex: frames [9, 8, 7, 6] with cy [50, 40, 30, 35] keep frames 9, 8
            // and 7.
            val highest = approach.indices.minByOrNull { approach[it].cy } ?: 0
            while (approach.size > highest + 1) approach.removeAt(approach.lastIndex)
        }
        // Only crossings between the previous and current sample frames are accepted by the model.
        val model = approachModel(approach, rimY, players[index - 1].frame, players[index].frame)
        val previous = players[index - 1]
        val current = players[index]
        // Straight-line x at the rim line between the two samples: previous (100, 90), current
        // (110, 110) and rimY 100 give a fraction of 0.5 and x = 105.
        val crossingX = previous.cx +
            (current.cx - previous.cx) * ((rimY - previous.cy) / maxOf(current.cy - previous.cy, 1e-9))
        val crossingLow: Double
        val crossingHigh: Double
        // The interval always covers both the straight-line estimate and the model bounds, so the
        // clearance reflects the worst case.
        if (model.supported) {
            crossingLow = minOf(crossingX, model.low)
            crossingHigh = maxOf(crossingX, model.high)
        } else {
            crossingLow = crossingX
            crossingHigh = crossingX
        }

        val widths = approach.map { it.width } + listOf(previous.width, current.width)
        // Ball width is the largest of the two crossing widths and the median over the approach
        // plus those two.
        val ballWidth = maxOf(previous.width, maxOf(current.width, ThreetwoMath.median(widths)))
        val radius = ballWidth / 2.0
        // With a rim from 0 to 100, an interval from 40 to 60 and radius 10, clearance is min(30,
        // 30) = 30.
        val leftClearance = minOf(crossingLow - radius - rimLeft, rimRight - crossingHigh - radius)
        // A conflict means the whole model interval lies beyond the inner left or inner right
        // bound, leaving no crossing where the ball clears the rim.
        val motionConflict = model.supported &&
            (model.high < rimLeft + radius || model.low > rimRight - radius)
        val strongApproachFrames = approach.count { it.confidence >= 0.25 }
        val observedOverlap = previous.confidence >= 0.25 &&
            rimLeft <= previous.x1 && previous.x2 <= rimRight &&
            previous.y1 <= rimY && rimY <= previous.y2
        return Support(
            supported = model.supported,
            conflict = motionConflict,
            approachFrames = approach.size,
            clearance = leftClearance,
            approachInterval = if (model.supported) Pair(model.low, model.high) else null,
            ballWidth = ballWidth,
            strongFrames = strongApproachFrames,
            observedOverlap = observedOverlap
        )
    }

    // Adds path segments that end just before the ball's own samples and bracket
    // the same ball; reports whether every other segment could be joined.
    private fun passageSegments(
        seed: RimSeed,
        path: FlightPath?,
        boxes: List<PixelBox>,
        rim: PixelBox
    ): Pair<Set<Int>, Boolean> {
        val eventFrame = seed.eventFrame
        // Same window as the candidate filter in confirmMake: 30 frames before the event to 15
        // after, detections only.
        val local = boxes.filter {
            !it.isPredicted && it.frame in (eventFrame - 30)..(eventFrame + 15)
        }
        val byId = local.groupBy { it.segmentId }
        val contiguous = byId.mapValues { (_, values) -> values.sortedBy { it.frame } }
        // Joining starts from the ball's own track; the linked set keeps insertion order.
        val allowed = linkedSetOf(seed.ballTrackId)
        val ambiguous = mutableListOf<Int>()
        // Path segments are visited in reverse; the anchor is the earliest box over all joined
        // segments, so each join can move the anchor earlier for the next segment.
        for (other in path?.segmentIds?.asReversed().orEmpty()) {
            if (other in allowed) continue
            val otherBoxes = contiguous[other].orEmpty()
            val anchorPool = allowed.flatMap { contiguous[it].orEmpty() }
            // Segments with no boxes in the window are skipped without being counted as ambiguous.
            if (otherBoxes.isEmpty() || anchorPool.isEmpty()) continue
            val anchor = anchorPool.minBy { it.frame }

            val earlier = otherBoxes.filter { it.frame < anchor.frame }
            // A join needs the other segment's last box before the anchor to be 1 to 12 frames
            // earlier and the bracket test to pass; any other case is ambiguous.
            val gap = if (earlier.isEmpty()) Int.MAX_VALUE else anchor.frame - earlier.last().frame
            if (earlier.isNotEmpty() && gap in 1..12 &&
                ThreetwoTrajectory.sameBallBracket(earlier.last(), anchor, contiguous, rim.width)
            ) {
                allowed.add(other)
                continue
            }
            ambiguous.add(other)
        }

        // The flag is true only when no segment was left unjoined; confirmMake requires it for
        // motion confirmation.
        return allowed to ambiguous.isEmpty()
    }

    fun confirmMake(
        seed: RimSeed,
        ballTracks: List<PixelBox>,
        rim: PixelBox,
        evidenceIndex: RimObservationIndex? = null,
        motionClearanceThreshold: Double = 30.0
    ): PassageDecision {
        val eventFrame = seed.eventFrame
        // A strict connection is tried first; detectionOnlyPath marks that the fallback path, or
        // no path, is in use.
        val strictPath = ThreetwoTrajectory.connectFlight(eventFrame, seed.ballTrackId, ballTracks, 90)
        val detectionOnlyPath = strictPath == null
        val flightPath = strictPath
            ?: ThreetwoTrajectory.connectFlightWithSuffix(eventFrame, seed.ballTrackId, ballTracks)
        // Without any path, motion gets the status "unavailable", which can never satisfy the
        // confirmed_make test below.
        val motion = if (flightPath != null) {
            ThreetwoTrajectory.confirmMake(eventFrame, flightPath, rim, 0.3, true)
        } else {
            val reason = "unavailable"
            MakeConfirm(reason, 0.0, eventFrame, emptyList())
        }
        val crossingData = passageSegments(seed, flightPath, ballTracks, rim)
        // A fallback path must also report complete evidence, and every path segment must have
        // been joined.
        val motionConfirmed = motion.status == "confirmed_make" &&
            (!detectionOnlyPath || (flightPath?.evidenceComplete == true)) &&
            crossingData.second
        val passageSegmentSet = crossingData.first

        // One box per frame: the ball's own track wins, otherwise the more confident box.
        val localCandidates = linkedMapOf<Int, Triple<Boolean, Double, PixelBox>>()
        for (box in ballTracks) {
            if (box.segmentId !in passageSegmentSet ||
                box.isPredicted ||
                box.frame !in (eventFrame - 30)..(eventFrame + 15)
            ) continue
            val belongsToBall = box.segmentId == seed.ballTrackId
            val incumbent = localCandidates[box.frame]
            // A new box replaces the incumbent when it belongs to the ball track and the incumbent
            // does not, or when both are of the same kind and its confidence is strictly higher;
            // ties keep the first box seen.
            if (incumbent != null &&
                !((belongsToBall && !incumbent.first) ||
                    (belongsToBall == incumbent.first && box.confidence > incumbent.second))
            ) continue
            localCandidates[box.frame] = Triple(belongsToBall, box.confidence, observation(box))
        }
        // Keys are sorted, so localBoxes is in ascending frame order whatever the order of
        // ballTracks.
        val localBoxes = localCandidates.keys
            .sorted()
            .map { localCandidates.getValue(it).third }
        val recovered = ThreetwoPassageEvidence.recoverPassageObservations(
            localBoxes,
            rim,
            eventFrame,
            evidenceIndex,
            motionClearanceThreshold
        )
        val rawBoxes = recovered.first
        val conflictFrames = recovered.second.conflictFrames

        val contacts = ThreetwoPassageEvidence.extendRimInteraction(
            rawBoxes, rim, eventFrame, evidenceIndex, motionClearanceThreshold
        )
        val observations = contacts.first
        val rimAudit = contacts.second
        // Samples on the ball's own track within 15 frames of the event, taken after recovery and
        // rim-interaction extension.
        val preRimInterval = observations
            .filter { it.segmentId == seed.ballTrackId && abs(it.frame - eventFrame) <= 15 }
        val contactSeparation = preRimInterval.map { it.cy }
        // Share of steps in which the centre moves down the image.
        val backboardPlane = if (contactSeparation.size <= 1) 0.0 else {
            contactSeparation.zip(contactSeparation.drop(1))
                .count { (earlier, later) -> later - earlier > 0.0 }.toDouble() /
                (contactSeparation.size - 1).toDouble()
        }
        // For cy values [10, 12, 11, 15] the share is 2 of 3 steps; a strike needs at least ten
        // samples, at least 0.9 of steps downward and a seed gap of at most 12.
        val backboardStrike = contactSeparation.size >= 10 &&
            backboardPlane >= 0.9 && seed.gap <= 12
        // The same trend measure, but on the raw ball-track detections before measurement,
        // recovery or extension.
        val separationFrames = ballTracks
            .filter { it.segmentId == seed.ballTrackId && !it.isPredicted && abs(it.frame - eventFrame) <= 15 }
            .sortedBy { it.frame }
        val separationValues = separationFrames.map { it.cy }
        val roadPlane = if (separationValues.size <= 1) 0.0 else {
            separationValues.zip(separationValues.drop(1))
                .count { (earlier, later) -> later - earlier > 0.0 }.toDouble() /
                (separationValues.size - 1).toDouble()
        }
        // Unlike backboardStrike, this also requires a centred seed.
        val backboardSuffix = separationValues.size >= 10 &&
            roadPlane >= 0.9 && seed.seedHorizontalError <= 0.5 && seed.gap <= 12
        // Image y grows downward, so y1 is the rim's top edge: a centre at or above it counts as
        // above, and box tops beyond y2 count as clear of the rim below.
        val frontRimY = rim.y1
        val frontRimLeft = rim.x1
        val frontRimRight = rim.x2
        val rimWidth = maxOf(rim.width, 1.0)
        val outsideExitY = rim.y2
        val centeredEntry = seed.seedHorizontalError <= 0.5
        // The status names the stage reached; a failed decision reports the last one.
        var status = "awaiting_upper_approach"
        fun transition(next: String) {
            if (status != next) {
                status = next
            }
        }
        // These values are reset together whenever an approach restarts; evidence holds the
        // accepted entry that the exit phase builds on.
        var belowSamples = mutableListOf<Int>()
        var exitSupport = ObservedExitSupport()
        var evidence: PassageEntryEvidence? = null
        var previousBelow: Double? = null
        var afterInsideEntry = false
        var reboundFrames = 0
        var fullRimTraversal = false
        var madeFrame: Int? = null

        for (sampleIndex in observations.indices) {
            val sample = observations[sampleIndex]
            val frame = sample.frame
            val x = sample.cx
            val y = sample.cy
            // A retained rim contact may bridge a longer gap up to its deadline.
            val transportedCrossing = sampleIndex > 0 &&
                rimAudit.status == "retained" &&
                rimAudit.contactFrames.isNotEmpty() &&
                frame >= rimAudit.contactFrames.last() &&
                frame <= (rimAudit.deadlineFrame ?: eventFrame) &&
                frame - observations[sampleIndex - 1].frame <= round(motionClearanceThreshold).toInt()

            // A gap over 12 frames restarts the search unless a retained rim contact carries the
            // crossing.
            if (sampleIndex > 0 && frame - observations[sampleIndex - 1].frame > 12 &&
                !transportedCrossing
            ) {
                belowSamples = mutableListOf()
                transition("awaiting_upper_approach")
                evidence = null; previousBelow = null
                afterInsideEntry = false; reboundFrames = 0
            }

            // Any sample at or above the rim top wipes a previous entry, so a ball that rises
            // again must cross anew.
            if (y <= frontRimY) {
                belowSamples = mutableListOf()
                transition("above_entry")
                evidence = null; previousBelow = null
                afterInsideEntry = false; reboundFrames = 0
            }

            if (sampleIndex > 0) {
                val before = observations[sampleIndex - 1]
                val gap = frame - before.frame
                // A crossing needs the previous sample at or above and the current one below the
                // rim top, the previous frame no earlier than 12 before seed.frameBefore, and no
                // later than the event unless transported.
                if (gap > 0 && before.cy <= frontRimY && frontRimY < y &&
                    before.frame >= seed.frameBefore - 12 &&
                    (before.frame <= eventFrame || transportedCrossing)
                ) {
                    // Width is interpolated like x: previous cy 90, current cy 110 and rim top 100
                    // give a fraction of 0.5.
                    val crossingFraction = (frontRimY - before.cy) / max(y - before.cy, 1e-9)
                    val crossingX = before.cx + (x - before.cx) * crossingFraction
                    val crossingWidth = before.width + (sample.width - before.width) * crossingFraction
                    val crossingRadius = crossingWidth / 2
                    val entryClearance = min(
                        crossingX - crossingRadius - frontRimLeft,
                        frontRimRight - crossingX - crossingRadius
                    )
                    // rimWidth is floored at 1, so a degenerate rim cannot divide by zero.
                    val relativeClearance = entryClearance / rimWidth
                    val entryWindow = entrySupport(
                        observations, sampleIndex, frontRimY, frontRimLeft, frontRimRight, passageSegmentSet
                    )
                    val entryInterval = entryWindow.approachInterval
                    val innerLeft = entryWindow.ballWidth / 2 + frontRimLeft
                    val innerRight = frontRimRight - entryWindow.ballWidth / 2
                    val withinRim = frontRimLeft <= crossingX && crossingX <= frontRimRight
                    // A tight, well supported approach may cross even when the
                    // interpolated box overlaps the rim edges.
                    fullRimTraversal = entryClearance < 0.0 && gap > 1 &&
                        entryWindow.supported && withinRim &&
                        entryWindow.strongFrames >= 3 && !entryWindow.conflict &&
                        conflictFrames.isEmpty() && backboardSuffix &&
                        entryInterval != null &&
                        gap <= round(0.4 * motionClearanceThreshold).toInt() &&
                        entryInterval.second - entryInterval.first <= entryWindow.ballWidth &&
                        max(entryInterval.first, innerLeft) <= min(entryInterval.second, innerRight)
                    // Rejection: negative clearance without a full traversal (a NaN clearance also
                    // fails the >= test), an approach conflict without motion confirmation, a
                    // multi-frame gap with fewer than three approach samples, or a gap over 12
                    // without model support; the last two are waived for transported crossings.
                    if ((!(entryClearance >= 0.0) && !fullRimTraversal) ||
                        (entryWindow.conflict && !motionConfirmed) ||
                        (gap != 1 && entryWindow.approachFrames < 3 && !transportedCrossing) ||
                        (gap > 12 && !entryWindow.supported && !transportedCrossing)
                    ) {
                        belowSamples = mutableListOf()
                        transition(if (entryClearance >= 0.0) "uncertain_entry" else "outside_entry")
                        evidence = null
                        afterInsideEntry = false
                    } else {
                        // A rim-approach seed whose crossing starts before seed.frameBefore is
                        // parked and the rest of this sample is skipped.
                        if (seed.seedRoute == "rim_approach_candidate" && before.frame < seed.frameBefore) {
                            belowSamples = mutableListOf()
                            transition("awaiting_post_approach_entry")
                            evidence = null
                            afterInsideEntry = false
                            continue
                        }
                        val rimInteraction = gap > 12 ||
                            before.status == "rim_interaction_observation" ||
                            sample.status == "rim_interaction_observation"
                        evidence = PassageEntryEvidence(
                            Pair(before.frame, frame),
                            entryClearance,
                            relativeClearance,
                            crossingWidth,
                            entryWindow.conflict,
                            entryWindow.clearance,
                            gap,
                            fullRimTraversal,
                            transportedCrossing,
                            transportedCrossing && rimInteraction,
                            withinRim,
                            entryWindow.supported,
                            entryWindow.strongFrames,
                            entryWindow.observedOverlap
                        )
                        belowSamples = mutableListOf()
                        // The rebound check later measures rises from the deepest point, starting
                        // at this crossing sample.
                        previousBelow = y
                        transition("entered_from_above")
                        afterInsideEntry = false; reboundFrames = 0
                    }
                }
            }

            val above = evidence
            // The below-rim phase starts only once the whole box top is below the rim top.
            if (above != null && sample.y1 > frontRimY) {
                if (!afterInsideEntry) {
                    // The first sample below must have its centre within the rim edges, and under
                    // a full traversal its whole box too. A pending exit keeps evidence and leaves
                    // afterInsideEntry false, so a later sample retries the check.
                    if (!(frontRimLeft <= x) || !(x <= frontRimRight) ||
                        fullRimTraversal && (!(sample.x1 >= frontRimLeft) || !(sample.x2 <= frontRimRight))
                    ) {
                        if (sample.y1 > outsideExitY) {
                            transition("outside_exit")
                            evidence = null
                        } else {
                            transition("outside_exit_pending")
                        }
                        continue
                    }
                    afterInsideEntry = true
                }
                // An upward or level step clears belowSamples, so the decision needs two downward
                // samples after the last rise.
                if (sampleIndex > 0 && y <= observations[sampleIndex - 1].cy) {
                    reboundFrames++
                    if (previousBelow == null) previousBelow = observations[sampleIndex - 1].cy
                    val reboundDistance = previousBelow - y
                    // With a rim height of 40, at least two rising frames and a rise of 10 pixels
                    // from the deepest point mark a rebound.
                    if (reboundFrames >= 2 && reboundDistance >= rim.height * 0.25) {
                        belowSamples = mutableListOf()
                        transition("rim_rebound")
                        evidence = null
                        afterInsideEntry = false
                        continue
                    }
                    belowSamples = mutableListOf()
                    continue
                }
                previousBelow = max(previousBelow ?: y, y)
                belowSamples.add(frame)
                transition("exiting_below")
                // The decision waits for two below samples and a frame at or after the event.
                if (belowSamples.size >= 2 && frame >= eventFrame) {
                    // A seed that is not centred ends the loop with no made frame.
                    if (!centeredEntry) {
                        transition("outside_event_anchor"); madeFrame = null; break
                    }
                    val entryClearance = above.clearance / rimWidth
                    val ballWidth = above.ballWidth / rimWidth
                    val motionClearance = above.motionClearance / rimWidth
                    // With rim width 100 this veto needs a ball width of at least 49 and both
                    // clearances under 15, no retained rim interaction, at least ten raw samples
                    // and a raw downward share under 0.9.
                    if (motionConfirmed && roadPlane < 0.9 &&
                        (!above.rimInteractionRetained && separationFrames.size >= 10 && ballWidth >= 0.49 &&
                            entryClearance < 0.15 && motionClearance < 0.15)
                    ) {
                        transition("insufficient_temporal_support")
                        madeFrame = null
                        break
                    }
                    // Exit support sees only the observations up to the current sample.
                    exitSupport = ThreetwoPassageEvidence.observedExitSupport(
                        observations.subList(0, sampleIndex + 1),
                        above,
                        rim,
                        motionClearanceThreshold,
                        motionConfirmed
                    )
                    // When any of these holds, observed exit support alone decides; otherwise
                    // motion confirmation, exit support or the backboard pair suffices.
                    val insufficientEvidenceCadence = above.intervalSupported ||
                        above.gapFrames > 12 ||
                        frame > eventFrame + 15
                    if (insufficientEvidenceCadence && !exitSupport.supported) {
                        // This state does not break the loop, so later samples can still reach
                        // confirmed_make.
                        transition("insufficient_temporal_support")
                    } else if (motionConfirmed || exitSupport.supported || (backboardStrike && backboardSuffix)) {
                        transition("confirmed_make")
                        madeFrame = frame
                        break
                    } else {
                        transition("insufficient_temporal_support")
                    }
                }
                // A downward step ends any run of rising frames.
                reboundFrames = 0
            }
        }
        // Confidence is 1.0 or 0.0; a failed decision lists its final status as the reason, and
        // the entry flag reports whether accepted entry evidence survived the loop.
        val made = status == "confirmed_make"
        return PassageDecision(
            made,
            if (made) 1.0 else 0.0,
            "observed_rim_passage",
            if (made) emptyList() else listOf(status),
            flightPath,
            evidence != null,
            evidence?.motionConflict,
            madeFrame,
            observations
        )
    }
}
