/*
 * Picks which tracked person shot the ball by decoding ball possession over the frames around a
 * detected flight. infer tries longer and longer look-back windows and returns the first confirmed
 * result from inferWindow, or else the result of the last window. For each window, inferWindow
 * fills short gaps in person tracks and adds tracklets that plausibly continue a candidate. It
 * then scores every frame against the states unknown, free ball and one state per track, and
 * runGraph decodes those scores with forward-backward and Viterbi under transition scores that
 * change from frame to frame. The decoded path, its posteriors and its transition audits give the
 * release frame, the last owner before it and the checks that decide confirmation.
 */
package net.zaltalio.hoopclip.analysis

import net.zaltalio.hoopclip.analysis.ThreetwoMath.hypot
import net.zaltalio.hoopclip.analysis.ThreetwoMath.logSumExp
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.max
import kotlin.math.min
import kotlin.math.round as rint

object ThreetwoPossessionGraph {
    /**
     * These are state labels. Track states are "T" followed by the local track id, and the code
     * tells them apart by testing for an uppercase T, which neither label contains.
     */
    private const val FREE_BALL = "free_ball"
    private const val UNKNOWN = "unknown"

    /**
     * Records one change between consecutive Viterbi states, stamped with the later frame and the
     * kind label from transition. inferWindow only accepts the "tracklet_handoff" kind when
     * counting stable possession.
     */
    data class TransitionAudit(
        val frame: Int,
        val from: String,
        val to: String,
        val kind: String,
    )

    fun infer(
        startupFrame: Int,
        candidateIds: List<Int>,
        balls: List<PixelBox>,
        people: List<PixelBox>,
        pose: List<PoseEvidence>,
        flight: FlightPath,
        config: PossessionGraphConfig = PossessionGraphConfig(),
    ): ShooterDecision {
        /**
         * This is a placeholder ambiguous result. The window list always holds the initial window,
         * so the loop replaces it at least once.
         */
        var decision = ShooterDecision(
            "ambiguous_shooter",
            "possession_graph",
            null,
            null,
            null,
            null,
            null,
            0.0,
            listOf("no_owner_before_flight"),
            "",
        )
        /**
         * Windows run as the initial one, then each expanded one. Arguments pass under other
         * names: candidateIds as poseFrames, balls as poses and people as tracks.
         */
        for (window in listOf(config.initialWindowSeconds) + config.expandedWindowSeconds) {
            decision =
                inferWindow(
                    startupFrame = startupFrame,
                    poseFrames = candidateIds,
                    poses = balls,
                    tracks = people,
                    pose = pose,
                    path = flight,
                    windowSeconds = window,
                    config = config,
                )
            if (decision.status == "confirmed_shooter") return decision
        }
        return decision
    }

    private fun abs(value: Int): Int = kotlin.math.abs(value)

    // Last frame at which the ball may still be considered owned before it must be free.
    private fun forcedFree(path: FlightPath): Int = min(path.apexFrame, path.startFrame + 18)

    private fun inferWindow(
        startupFrame: Int,
        poseFrames: List<Int>,
        poses: List<PixelBox>,
        tracks: List<PixelBox>,
        pose: List<PoseEvidence>,
        path: FlightPath,
        windowSeconds: Double,
        config: PossessionGraphConfig,
    ): ShooterDecision {
        val flightStart = path.startFrame
        // Example: at fps 30 with a 2.0 s window and flight start 200, startup is 140, and it is
        // clamped to frame 1. shotEnd reaches half a second past the flight end (15 frames at 30
        // fps) but never beyond startupFrame.
        val startup = max(1, flightStart - rint(config.fps * windowSeconds).toInt())
        val shotEnd = min(startupFrame, path.endFrame + rint(config.fps * 0.5).toInt())
        val frames = (startup..shotEnd).toList()

        val visible = tracks.filter { it.frame in startup..shotEnd }
        // Fills gaps of up to round(0.2 × fps) missing frames, which is 6 at 30 fps.
        val interpolated = interpolate(visible, rint(config.fps * 0.2).toInt())
        val closure = candidateClosure(interpolated, poseFrames.toSet(), config)
        val locals = interpolated.filter { it.localTrackId in closure }
        // Maps frame to track id to box. associateBy keeps the last box if a track has two boxes
        // in one frame.
        val poseByFrameLocal = locals.groupBy { it.frame }.mapValues { frameMap -> frameMap.value.associateBy { it.localTrackId } }

        val flightSegments = path.segmentIds.toHashSet()
        // Only observed ball boxes on the flight's own segments count as ball evidence; predicted
        // boxes are left out.
        val ballsByFrame =
            poses
                .filter { it.frame in startup..shotEnd && !it.isPredicted && flightSegments.contains(it.segmentId) }
                .groupBy { it.frame }

        val poseEvidenceByFrameLocal = pose.associateBy { "${it.frame}:${it.localTrackId}" }
        val localIds = locals.map { it.localTrackId }.distinct().sorted()
        // Index 0 is unknown, index 1 is free ball, and tracks follow in ascending id order. The
        // marginal below relies on this layout when it drops the first two states.
        val states = mutableListOf(UNKNOWN, FREE_BALL) + localIds.map { "T$it" }
        val log = runGraph(frames, states, emissionMatrix(frames, states, poseByFrameLocal, ballsByFrame, poseEvidenceByFrameLocal, path), poseByFrameLocal, ballsByFrame, config)

        val (posteriors, inferredStates, audits) = log
        // First free-ball frame close to the flight start marks the release.
        val releaseIndex =
            inferredStates.indices.firstOrNull { index ->
                frames[index] >= flightStart - 6 && inferredStates[index] == FREE_BALL
            } ?: (inferredStates.size - 1)
        // The owner is the latest track state before the release. It is null when the release is
        // at index 0 or no track state comes before it.
        val ownerIndex =
            if (releaseIndex <= 0) {
                null
            } else {
                (releaseIndex - 1 downTo 0).firstOrNull { inferredStates[it].contains("T") }
            }
        val owner = ownerIndex?.let { inferredStates[it] } ?: ""
        val releaseFrame = frames[releaseIndex]
        // Example: at the owner frame, posteriors of T3 0.6, T5 0.2, unknown 0.1 and free 0.1
        // renormalize over tracks to T3 0.75 and T5 0.25. That gives a topProbability of 0.75 and
        // a margin of 0.5. If every track posterior is zero, the marginal is empty and both values
        // become 0.
        val marginal =
            ownerIndex?.let { index ->
                states.indices
                    .drop(2)
                    .map { state -> states[state] to posteriors[index][state] }
                    .let { pairs ->
                        val total = pairs.sumOf { it.second }
                        if (total > 0) pairs.map { it.first to it.second / total }.sortedByDescending { it.second } else emptyList()
                    }
            } ?: emptyList()
        val topProbability = marginal.firstOrNull { it.first == owner }?.second ?: 0.0
        val margin = topProbability - (marginal.filter { it.first != owner }.maxOfOrNull { it.second } ?: 0.0)
        // Counts the consecutive frames, walking back from ownerIndex, that are held by the owner
        // or by tracks that passed to it through a tracklet_handoff. Any other state change ends
        // the count.
        val stable = mutableListOf<Int>()
        var stableFrames = 0
        if (ownerIndex != null) {
            var current = owner
            // Walk back from the owner, following only tracklet handoffs into the current owner.
            for (index in ownerIndex downTo 0) {
                val state = inferredStates[index]
                if (state != current) {
                    val transition =
                        audits.firstOrNull {
                            // The audit for the step from index to index+1 is stamped
                            // frames[index+1], so this finds exactly the change just crossed.
                            it.frame == frames[index + 1] && it.from == state && it.to == current
                        }
                    if (transition != null && transition.kind == "tracklet_handoff" && state.contains("T")) {
                        stable += state.substring(1).toInt()
                        stableFrames++
                        current = state
                    } else {
                        break
                    }
                } else {
                    stableFrames++
                    if (state.contains("T")) {
                        val trackId = state.substring(1).toInt()
                        if (trackId !in stable) stable += trackId
                    }
                }
            }
        }
        // Example: fps 30 with minimumStableSeconds 0.4 needs 12 stable frames.
        val minimumStableFrames = rint(config.fps * config.minimumStableSeconds).toInt()
        val issues = mutableListOf<String>()
        if (owner.isEmpty()) issues += "no_owner_before_flight"
        if (topProbability < config.posteriorThreshold) issues += "owner_posterior_below_threshold"
        if (margin < config.posteriorMargin) issues += "owner_margin_below_threshold"
        if (stableFrames < minimumStableFrames) issues += "insufficient_stable_possession"
        // The candidate shooter is reported even when it is not confirmed; only a confirmed result
        // also fills the confirmed slot.
        val shooter = if (owner.startsWith("T")) owner.substring(1).toInt() else null
        val confirmed = issues.isEmpty() && shooter != null
        return ShooterDecision(
            if (confirmed) "confirmed_shooter" else "ambiguous_shooter",
            "possession_graph",
            if (confirmed) shooter else null,
            shooter,
            max(startup, releaseFrame - 1),
            releaseFrame,
            null,
            topProbability,
            issues,
            "",
        )
    }

    private fun interpolate(
        values: List<PixelBox>,
        maxGapFrames: Int,
    ): List<PixelBox> {
        // Within each track, samples are sorted by frame, and runs of missing frames are filled
        // with linear blends of the neighbouring boxes. Example: samples at frames 10 and 14 give
        // a gap of 4, so frames 11, 12 and 13 take weights 0.25, 0.5 and 0.75 of the later box.
        // The result lists the originals first, then the new boxes, unsorted and flagged
        // interpolatedPerson, which emissionMatrix penalizes.
        val byTrack = values.groupBy { it.localTrackId }
        val result = values.toMutableList()
        for ((trackId, trackValues) in byTrack) {
            val ordered = trackValues.sortedBy { it.frame }
            for (index in 0 until ordered.size - 1) {
                val first = ordered[index]
                val second = ordered[index + 1]
                val gap = second.frame - first.frame
                // A gap of 1 means adjacent frames, and a gap above maxGapFrames + 1 has too many
                // missing frames to fill.
                if (gap <= 1 || gap > maxGapFrames + 1) continue
                for (frame in first.frame + 1 until second.frame) {
                    val amount = (frame - first.frame).toDouble() / gap
                    result +=
                        first.copy(
                            frame = frame,
                            x1 = first.x1 * (1 - amount) + second.x1 * amount,
                            y1 = first.y1 * (1 - amount) + second.y1 * amount,
                            x2 = first.x2 * (1 - amount) + second.x2 * amount,
                            y2 = first.y2 * (1 - amount) + second.y2 * amount,
                            confidence = first.confidence * (1 - amount) + second.confidence * amount,
                            localTrackId = trackId,
                            interpolatedPerson = true,
                        )
                }
            }
        }
        return result
    }

    // Extends the active candidates with tracklets that plausibly continue one of them.
    private fun candidateClosure(
        locals: List<PixelBox>,
        active: Set<Int>,
        config: PossessionGraphConfig,
    ): Set<Int> {
        val byTrack = locals.groupBy { it.localTrackId }.mapValues { value -> value.value.sortedBy { it.frame } }
        // With no active ids, every visible track is a candidate. Otherwise, active ids that have
        // no boxes in the window are dropped.
        if (active.isEmpty()) return byTrack.keys
        var result = active intersect byTrack.keys
        val maxGap = rint(config.fps * config.maximumHandoffGapSeconds).toInt()
        var changed = true
        // The loop repeats until a full pass adds nothing, so chains of tracklets join one link at
        // a time.
        while (changed) {
            changed = false
            for ((local, samples) in byTrack) {
                if (local in result) continue
                val first = samples.first()
                val last = samples.last()
                for (old in result) {
                    val oldSamples = byTrack[old] ?: continue
                    // Two orders are tried: this track ending before an included one begins, or an
                    // included one ending before this track begins. Overlapping tracks (gap ≤ 0)
                    // never join.
                    for ((left, right) in listOf(last to oldSamples.first(), oldSamples.last() to first)) {
                        val gap = right.frame - left.frame
                        if (gap <= 0 || gap > maxGap) continue
                        val size = (left.height + right.height) / 2.0
                        // Speed is in box heights per frame. Example: heights 100 and 120 give a
                        // size of 110, and with a gap of 3 and centers 66 px apart the speed is
                        // 66/330 = 0.2. The denominator is floored at 1.
                        val speed = hypot(left.cx - right.cx, left.cy - right.cy) / max(gap * size, 1.0)
                        if (speed <= config.maximumHandoffSpeedHeights) {
                            result += local
                            changed = true
                            break
                        }
                    }
                    if (local in result) break
                }
            }
        }
        return result
    }

    private fun emissionMatrix(
        frames: List<Int>,
        states: List<String>,
        poseByFrameLocal: Map<Int, Map<Int, PixelBox>>,
        ballsByFrame: Map<Int, List<PixelBox>>,
        poseEvidenceByFrameLocal: Map<String, PoseEvidence>,
        path: FlightPath,
    ): List<DoubleArray> {
        val startup = path.startFrame
        val latestFreeFrame = forcedFree(path)
        val windowStart = startup - 6
        val unknownIndex = states.indexOf(UNKNOWN)
        val freeIndex = states.indexOf(FREE_BALL)
        // This guard fills every score with -4.0 if either fixed state label is missing from
        // states.
        if (unknownIndex < 0 || freeIndex < 0) return List(frames.size) { DoubleArray(states.size) { -4.0 } }
        // Builds one row of log scores per frame, with one column per state; higher scores mean
        // stronger support.
        return frames.map { frame ->
            val poses = poseByFrameLocal[frame] ?: emptyMap()
            val balls = ballsByFrame[frame] ?: emptyList()
            // The smallest hand-region distance from any present person to a ball, or infinity
            // when no person has a box in this frame.
            val bestBall = poses.values.minOfOrNull { nearestBall(it, balls).first } ?: Double.POSITIVE_INFINITY
            DoubleArray(states.size) { stateIndex ->
                when (stateIndex) {
                    unknownIndex -> if (balls.isEmpty()) -0.35 else -0.70
                    freeIndex -> {
                        var value =
                            when {
                                // Free ball scores best when a ball is seen and nobody is within
                                // 0.45 heights of it. It scores worst when a ball sits near
                                // someone.
                                balls.isNotEmpty() && bestBall > 0.45 -> -0.15
                                balls.isEmpty() -> -0.80
                                else -> -1.40
                            }
                        // Over the six frames before the flight start, this adds a penalty that
                        // rises from -0.70 at windowStart to about -0.12 at start-1 (0.7 × 5/6 -
                        // 0.7).
                        if (windowStart <= frame && frame < startup) value += 0.7 * (frame - windowStart) / max(startup - windowStart, 1) - 0.70
                        // From latestFreeFrame on, free ball scores 0 while track states lose 5.0,
                        // which pushes the decoded ball to be free by then.
                        if (frame >= latestFreeFrame) value = 0.0
                        value
                    }
                    else -> {
                        val local = states[stateIndex].substring(1).toInt()
                        // A track with no box in this frame gets -9.0, so holding possession while
                        // absent is strongly disfavoured.
                        val pose = poses[local] ?: return@DoubleArray -9.0
                        val nearest = nearestBall(pose, balls)
                        val distance = nearest.first
                        val ball = nearest.second
                        // Example: distance 0 with confidence 1 gives ln(1.0) = 0. Distance 1 with
                        // confidence 0.5 gives ln(0.18 + 0.62·0.041 + 0.10), about -1.19. The 0.04
                        // floor limits the score to about -3.22.
                        var value = if (ball == null) -0.08 else {
                            val proximity = exp(-3.2 * distance)
                            ln(max(0.04, 0.18 + 0.62 * proximity + 0.20 * ball.confidence))
                        }
                        poseEvidenceByFrameLocal["$frame:$local"]?.let {
                            val proximity = exp(-3.5 * it.wristBallDistance)
                            // Wrist evidence is weighted by 0.55 and floored at 0.05, so this term
                            // lies between about -1.65 and 0.
                            value += 0.55 * ln(max(0.05, 0.30 * (0.5 * it.extensionValue + 0.5 * it.raised) + 0.7 * proximity))
                        }
                        if (pose.interpolatedPerson) value -= 0.20
                        if (frame >= latestFreeFrame) {
                            value -= 5.0
                        } else if (frame in windowStart until latestFreeFrame) {
                            val predicted = ThreetwoTrajectory.predict(path.fit, frame)
                            // Near the release, the trajectory's predicted point for this frame
                            // should lie near the owner's hands. The term equals max(-0.88, -0.625
                            // × distance in heights).
                            value += 0.25 * ln(max(0.03, exp(-2.5 * handProxy(predicted, pose))))
                        }
                        value
                    }
                }
            }
        }
    }

    // Distance from a point to the expanded hand region of a person box, in box heights.
    private fun handProxy(
        point: Pair<Double, Double>,
        pose: PixelBox,
    ): Double {
        // The hand region is the box widened by 0.2 heights on each side, spanning from 0.15
        // heights above the top to 0.62 heights below it, and points inside score 0. Example: with
        // x1 100, x2 160, y1 50 and height 200, the region is x 60..200 and y 20..174, so point
        // (220, 100) lies 20 px out, giving 0.1. Height is floored at 1.
        val scale = max(pose.height, 1.0)
        val left = pose.x1 - 0.20 * scale
        val right = pose.x2 + 0.20 * scale
        val top = pose.y1 - 0.15 * scale
        val bottom = pose.y1 + 0.62 * scale
        return hypot(max(left - point.first, max(0.0, point.first - right)), max(top - point.second, max(0.0, point.second - bottom))) / scale
    }

    private fun nearestBall(
        pose: PixelBox,
        balls: List<PixelBox>,
    ): Pair<Double, PixelBox?> {
        // Ties on distance go to the more confident ball. An empty list gives (infinity, null),
        // which emissionMatrix treats as no ball.
        var bestDistance = Double.POSITIVE_INFINITY
        var bestBall: PixelBox? = null
        var bestConfidence = Double.NEGATIVE_INFINITY
        for (ball in balls) {
            val distance = handProxy(ball.center(), pose)
            if (bestBall == null || distance < bestDistance || (distance == bestDistance && ball.confidence > bestConfidence)) {
                bestDistance = distance
                bestBall = ball
                bestConfidence = ball.confidence
            }
        }
        return bestDistance to bestBall
    }

    // Forward-backward posteriors plus a Viterbi path over the possession states.
    private fun runGraph(
        frames: List<Int>,
        states: List<String>,
        emission: List<DoubleArray>,
        poseByFrameLocal: Map<Int, Map<Int, PixelBox>>,
        ballsByFrame: Map<Int, List<PixelBox>>,
        config: PossessionGraphConfig,
    ): Triple<List<DoubleArray>, List<String>, List<TransitionAudit>> {
        // transition[i] scores the step from frame i-1 into frame i, using the boxes of frames[i].
        // This means frames × states² calls to transition, and each may scan a handoff window.
        val transition = Array(frames.size) { Array(states.size) { DoubleArray(states.size) } }
        val kind = Array(frames.size) { Array(states.size) { Array(states.size) { "persist" } } }
        frames.forEachIndexed { frameIndex, frame ->
            states.indices.forEach { fromIndex ->
                states.indices.forEach { toIndex ->
                    val result =
                        transition(
                            states[fromIndex],
                            states[toIndex],
                            frame,
                            poseByFrameLocal,
                            ballsByFrame,
                            config,
                        )
                    transition[frameIndex][fromIndex][toIndex] = result.first
                    kind[frameIndex][fromIndex][toIndex] = result.second
                }
            }
        }
        // Starts from a uniform prior over all states.
        val uniform = DoubleArray(states.size) { -ln(states.size.toDouble()) }
        val forward = MutableList(frames.size) { emission[it].copyOf() }
        // Forward rows are renormalized every step, while the Viterbi rows in distribution keep
        // raw max-sums.
        forward[0] = DoubleArray(states.size) { uniform[it] + emission[0][it] }.also { it.logNormalize() }
        val distribution = MutableList(frames.size) { emission[it].copyOf() }
        val backpointer = Array(frames.size) { IntArray(states.size) }
        distribution[0] = DoubleArray(states.size) { uniform[it] + emission[0][it] }
        for (frameIndex in 1 until frames.size) {
            val sum = Array(states.size) { DoubleArray(states.size) }
            states.indices.forEach { from ->
                states.indices.forEach { to -> sum[from][to] = forward[frameIndex - 1][from] + transition[frameIndex][from][to] }
            }
            forward[frameIndex] = emission[frameIndex].copyOf().also { row -> states.indices.forEach { to -> row[to] += logSumExp(states.indices.map { sum[it][to] }) } }.also { it.logNormalize() }
            val max = Array(states.size) { DoubleArray(states.size) }
            states.indices.forEach { from ->
                states.indices.forEach { to -> max[from][to] = distribution[frameIndex - 1][from] + transition[frameIndex][from][to] }
            }
            states.indices.forEach { to ->
                var best = max[0][to]
                var previous = 0
                // The comparison is strict and starts at state 0, so ties go to the lowest state
                // index, which is unknown.
                states.indices.forEach { from -> if (max[from][to] > best) { best = max[from][to]; previous = from } }
                backpointer[frameIndex][to] = previous
                distribution[frameIndex][to] = emission[frameIndex][to] + best
            }
        }
        // The last backward row stays zero, and earlier rows sum over the next frame's transition,
        // emission and backward scores.
        val backward = MutableList(frames.size) { DoubleArray(states.size) }
        for (frameIndex in frames.size - 2 downTo 0) {
            backward[frameIndex] =
                DoubleArray(states.size) { from ->
                    logSumExp(states.indices.map { to -> transition[frameIndex + 1][from][to] + emission[frameIndex + 1][to] + backward[frameIndex + 1][to] })
                }.also { it.logNormalize() }
        }
        // Posteriors are forward plus backward per frame, normalized in log space and then
        // exponentiated.
        val joint = forward.mapIndexed { frameIndex, row -> DoubleArray(states.size) { row[it] + backward[frameIndex][it] } }.toMutableList()
        joint.forEach { it.logNormalize() }
        val posteriors = joint.map { row -> row.map { exp(it) }.toDoubleArray() }
        var lastState = 0
        var best = distribution.last()[0]
        // The Viterbi end state is the best final score, with ties again going to the lowest
        // index.
        states.indices.forEach { if (distribution.last()[it] > best) { best = distribution.last()[it]; lastState = it } }
        val path = mutableListOf(lastState)
        for (frameIndex in frames.size - 1 downTo 1) path += backpointer[frameIndex][path.last()]
        path.reverse()
        val inferred = path.map { states[it] }.toMutableList()
        val audits = mutableListOf<TransitionAudit>()
        for (frameIndex in 1 until frames.size) {
            if (inferred[frameIndex] != inferred[frameIndex - 1]) {
                audits +=
                    TransitionAudit(
                        frame = frames[frameIndex],
                        from = inferred[frameIndex - 1],
                        to = inferred[frameIndex],
                        kind = kind[frameIndex][path[frameIndex - 1]][path[frameIndex]],
                    )
            }
        }
        return Triple(posteriors, inferred, audits)
    }

    private fun transition(
        from: String,
        to: String,
        frame: Int,
        poseByFrameLocal: Map<Int, Map<Int, PixelBox>>,
        ballsByFrame: Map<Int, List<PixelBox>>,
        config: PossessionGraphConfig,
    ): Pair<Double, String> {
        // These scores are log penalties, not normalized probabilities; staying in the same state
        // costs nothing.
        if (from == to) return 0.0 to "persist"
        if (from == UNKNOWN) return (if (to.contains("T")) -0.75 else -1.0) to "recover_from_unknown"
        if (to == UNKNOWN) return -1.0 to "occlusion"
        if (from == FREE_BALL && to.contains("T")) {
            // Example: a catch into T4 costs -0.55 when T4's box this frame is within 0.45 heights
            // of a ball, and -1.8 otherwise. A missing box counts as a distance of 99.
            val pose = poseByFrameLocal[frame]?.get(to.substring(1).toInt())
            val distance = pose?.let { nearestBall(it, ballsByFrame[frame] ?: emptyList()).first } ?: 99.0
            return (if (distance <= 0.45) -0.55 else -1.8) to "catch"
        }
        if (from.contains("T") && to == FREE_BALL) return -0.55 to "release_or_pass"
        if (from.startsWith("T") && to.contains("T")) {
            val fromLocal = from.substring(1).toInt()
            val toLocal = to.substring(1).toInt()
            // A plausible tracklet handoff is checked first and scores above a contested transfer.
            if (handoffPossible(fromLocal, toLocal, frame, poseByFrameLocal, config)) return -0.40 to "tracklet_handoff"
            val before = poseByFrameLocal[frame - 1]?.get(fromLocal)
            val after = poseByFrameLocal[frame]?.get(toLocal)
            if (before != null && after != null) {
                val size = (before.height + after.height) / 2.0
                // Compares the old owner's box in the previous frame with the new owner's box in
                // this frame, dividing by the mean height without a floor.
                if (hypot(before.cx - after.cx, before.cy - after.cy) / size <= 0.75) return -1.65 to "contested_transfer"
            }
            return -4.0 to "unsupported_transfer"
        }
        // Any pair not matched above scores -2.0.
        return -2.0 to "other"
    }

    private fun handoffPossible(
        fromLocal: Int,
        toLocal: Int,
        center: Int,
        poseByFrameLocal: Map<Int, Map<Int, PixelBox>>,
        config: PossessionGraphConfig,
    ): Boolean {
        // Example: fps 30 with a 0.5 s gap gives a window of 15, so it scans 31 frames around
        // center, starting no lower than frame 1.
        val window = rint(config.fps * config.maximumHandoffGapSeconds).toInt()
        val beforeSamples = mutableListOf<PixelBox>()
        val afterSamples = mutableListOf<PixelBox>()
        for (frame in max(1, center - window)..(center + window)) {
            poseByFrameLocal[frame]?.get(fromLocal)?.let { beforeSamples += it }
            poseByFrameLocal[frame]?.get(toLocal)?.let { afterSamples += it }
        }
        if (beforeSamples.isEmpty() || afterSamples.isEmpty()) return false
        // minBy takes the first closest sample, which is the earlier frame when two are equally
        // near.
        val before = beforeSamples.minBy { abs(it.frame - center) }
        val after = afterSamples.minBy { abs(it.frame - center) }
        val gap = max(1, abs(before.frame - after.frame))
        val size = (before.height + after.height) / 2.0
        val speed = hypot(before.cx - after.cx, before.cy - after.cy) / max(gap * size, 1.0)
        // The two samples must sit on different frames, so tracks seen together at the closest
        // frames never count as a handoff.
        return before.frame != after.frame && speed <= config.maximumHandoffSpeedHeights
    }

    /**
     * Subtracts the row's logSumExp from every entry in place. Forward, backward and joint rows
     * are rescaled this way after each step.
     */
    private fun DoubleArray.logNormalize() {
        val normalizer = logSumExp(toList())
        for (index in indices) this[index] -= normalizer
    }
}
