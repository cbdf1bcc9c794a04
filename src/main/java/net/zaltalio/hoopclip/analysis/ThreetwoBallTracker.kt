/*
 * Follows ball detections from frame to frame and returns one box per track and frame. Each track
 * keeps a constant-velocity Kalman state. For every frame, track filters the candidate rows,
 * predicts all tracks, and lets associate pair tracks with rows, using evaluate and
 * dimensionFactor as gates. Matched tracks are corrected by observe and written out by emit, and
 * unmatched confident rows start new tracks through newState. After the frame loop, the rows go
 * through the limb filter and then filterShapeSupport, which uses comovingShapeSupport, and an
 * Audit records the counters and decisions.
 */
package net.zaltalio.hoopclip.analysis

import kotlin.math.abs
import kotlin.math.exp
import kotlin.math.hypot
import kotlin.math.ln
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * The only field is config, and every track lives in locals of track, so calls on one instance
 * share no tracking state.
 */
internal class ThreetwoBallTracker(private val config: BallTrackerConfig = BallTrackerConfig()) {
    /**
     * x is centerX, centerY, velocityX, velocityY and p is its 4x4 covariance. size is a smoothed
     * width/height used by emit. The lastObserved fields and observedVelocity hold raw values from
     * the latest matched row, which evaluate uses for its speed, acceleration and size gates.
     */
    data class State(var x: DoubleArray,var p: Array<DoubleArray>,var size: Pair<Double, Double>,var lastObservedCenter: Pair<Double, Double>,var lastObservedSize: Pair<Double, Double>,var lastObservedFrame: Int,var observedVelocity: Pair<Double, Double>,var observationCount: Int,var segmentId: Int)

    /**
     * age grows by one per predicted frame and starts at 1. misses counts consecutive unmatched
     * frames and is reset on a match. buffer holds a tentative track's boxes until confirmation.
     */
    data class Track(var state: State,var age: Int,var hits: Int,var misses: Int,var confirmed: Boolean,var buffer: MutableList<PixelBox>)

    /**
     * index points into the current frame's filtered candidate list, not into rawRows.
     */
    data class Match(val index: Int, val score: Double)

    /**
     * preLimbTracks holds the rows gathered before the limb and shape gates, for comparison with
     * the returned rows.
     */
    data class Audit(var counts: MutableMap<String, Int> = mutableMapOf(),var limbDecisions: List<LimbDecision> = emptyList(), var shapeDecisions: List<ShapeDecision> = emptyList(),var preLimbTracks: List<PixelBox> = emptyList())

    /**
     * bounds is read as x1, y1, x2, y2. Frames run from max(startFrame, 1) to max(endFrame, 1),
     * and rows outside that range are never read.
     */
    fun track(rawRows: List<PixelBox>,humanRows: List<PixelBox>,endFrame: Int,bounds: DoubleArray,startFrame: Int = 1): Pair<List<PixelBox>, Audit> {
        val byFrame = mutableMapOf<Int, MutableList<PixelBox>>()
        for (row in rawRows) byFrame.getOrPut(row.frame) { mutableListOf() }.add(row)
        var tracks: List<Track> = emptyList()
        val output = mutableListOf<PixelBox>()
        val counter = mutableMapOf<String, Int>()
        fun bump(key: String, delta: Int = 1) { counter[key] = (counter[key] ?: 0) + delta }
        /**
         * Flooring the area at 1 keeps the area fraction in plausible finite for degenerate
         * bounds.
         */
        val frameArea = max((bounds[2] - bounds[0]) * (bounds[3] - bounds[1]), 1.0)
        /**
         * Segment ids start at 1 and are never reused within one call.
         */
        var nextSegment = 1
        for (frame in max(startFrame, 1)..max(endFrame, 1)) {
            // This runs before the frame's predict, so age still counts earlier frames. With a
            // window of 5, an unconfirmed track of age 5 is dropped. The size difference is the
            // number of tracks removed.
            tracks = if (config.expireUnconfirmedTracks) tracks.filterNot { !it.confirmed && it.age >= config.confirmationWindow }.also { bump("expired_unconfirmed_tracks", tracks.size - it.size) } else tracks
            val rows = mutableListOf<PixelBox>()
            for (row in byFrame.getOrDefault(frame, emptyList())) {
                if (row.confidence < config.candidateConfidence) {
                    bump("rejected_confidence")
                    continue
                }
                val reason = plausible(row, frameArea)
                if (reason != null) {
                    bump("rejected_$reason")
                    continue
                }
                rows.add(row)
            }
            bump("candidate_rows", rows.size)
            // Prediction must come before associate so that evaluate compares rows against this
            // frame's predicted position.
            for (track in tracks) {
                predict(track.state)
                track.age += 1
            }
            val (matches, matchedRows) = associate(tracks, rows, frame, counter)
            for ((index, track) in tracks.withIndex()) {
                val match = matches[index]
                if (match != null) {
                    val row = rows[match.index]
                    observe(track.state, row, frame)
                    track.hits += 1
                    track.misses = 0
                    // The 0.25 split between detected and rescued is fixed and does not follow
                    // config.
                    val label = if (row.confidence >= 0.25) "detected" else "rescued"
                    // emit runs after observe, so the box reflects the corrected state.
                    val box = emit(track, frame, row, match.score, label, bounds)
                    if (track.confirmed) {
                        output.add(box)
                    } else {
                        // Tentative tracks hold their rows until they are confirmed.
                        track.buffer.add(box)
                        // Confirmation needs confirmationHits matches within confirmationWindow
                        // frames of age, for example 3 hits by age 3. The flushed boxes come from
                        // earlier frames, so output is not strictly ordered by frame.
                        if (track.hits >= config.confirmationHits && track.age <= config.confirmationWindow) {
                            track.confirmed = true
                            output.addAll(track.buffer)
                            track.buffer.clear()
                            bump("confirmed_tracks")
                        }
                    }
                } else {
                    track.misses += 1
                    // Only confirmed tracks emit predicted boxes, and only for the first
                    // maximumPredictionGap consecutive misses. Tentative misses add nothing.
                    if (track.confirmed && track.misses <= config.maximumPredictionGap) {
                        output.add(emit(track, frame, null, 0.0, "predicted", bounds))
                    }
                }
            }
            // Confirmed tracks survive up to trackMemoryFrames misses and tentative ones up to
            // confirmationWindow. Pruning comes before spawning so new tracks can start where
            // dropped ones were.
            tracks = tracks.filterNot { it.misses > if (it.confirmed) config.trackMemoryFrames else config.confirmationWindow }
            // The tracks list grows inside this loop, so a track spawned from an earlier row in
            // this frame can block a later nearby row. Distances are measured to each track's
            // post-update position.
            rows.forEachIndexed { index, row ->
                if (index in matchedRows || row.confidence < config.newTrackConfidence) return@forEachIndexed
                val center = row.center()
                if (tracks.any { ThreetwoMath.hypot(center.first - it.state.x[0], center.second - it.state.x[1]) < config.minimumNewTrackDistance }) {
                    bump("rejected_near_existing_track")
                    return@forEachIndexed
                }
                if (tracks.size >= config.maximumTracks) {
                    bump("rejected_track_capacity")
                    return@forEachIndexed
                }
                // A new track starts tentative with age 1 and hits 1. It is first predicted in the
                // next frame.
                val track = Track(newState(row, frame, nextSegment++), 1, 1, 0, false, mutableListOf())
                // newState copies the row's size and center, so this first box equals the row's
                // box after clamping.
                track.buffer.add(emit(track, frame, row, 1.0, "detected", bounds))
                tracks = tracks + track
            }
        }
        /**
         * All output rows go in here, including predicted ones.
         */
        val (limbRows, limbDecisions) = ThreetwoLimbFilter.filter(output, humanRows)
        bump("rows_before_limb_gate", output.size)
        bump("rows_after_limb_gate", limbRows.size)
        val (shapeRows, shapeDecisions) = filterShapeSupport(limbRows, humanRows)
        bump("rows_after_shape_gate", shapeRows.size)
        /**
         * These counts tally decisions by their reason strings.
         */
        bump("limb_rejected_segments", limbDecisions.count { it.reason == "new_track_limb_attachment" })
        bump("release_after_attachment_segments", limbDecisions.count { it.reason == "release_after_attachment" })
        bump("shape_rejected_observations", shapeDecisions.count { it.reason == "elongated_without_local_anchor" })
        return shapeRows to Audit(counter, limbDecisions, shapeDecisions, output)
    }

    // Matches tracks to rows by maximizing the summed scores; rejected pairs get a prohibitive cost.
    private fun associate(tracks: List<Track>, rows: List<PixelBox>,frame: Int,counter: MutableMap<String, Int>): Pair<Map<Int, Match>, Set<Int>> {
        // Empty input on either side means there is nothing to assign and no row is marked
        // matched.
        if (tracks.isEmpty() || rows.isEmpty()) return emptyMap<Int, Match>() to emptySet()
        // The cost matrix is padded to a square. Padding cells stay 0.0, and any pairs that land
        // on them are dropped by the index check below.
        val size = max(tracks.size, rows.size)
        val costs = Array(size) { DoubleArray(size) }
        val details = mutableMapOf<Int, Pair<Double, String>>()
        for (ti in tracks.indices) for (ri in rows.indices) {
            val result = evaluate(tracks[ti], rows[ri], frame)
            // Keeping each pair's score lets the actual score be read back after assignment.
            details[ti * 1000 + ri] = result
            // Negating the score turns the minimum-cost assignment into a maximum-score one.
            costs[ti][ri] = if (result.first >= 0) -result.first else 1_000_000.0
            if (result.first < 0) {
                // Rejections are counted per pair, so a row rejected by three tracks adds three.
                counter["rejected_${result.second}"] = (counter["rejected_${result.second}"] ?: 0) + 1
            }
        }
        val matches = mutableMapOf<Int, Match>()
        val matchedRows = mutableSetOf<Int>()
        // Each returned pair is read as a track index and a row index.
        for ((ti, ri) in ThreetwoMath.hungarian(costs)) {
            if (ti < tracks.size && ri < rows.size) {
                val score = details[ti * 1000 + ri] ?: (-1.0 to "")
                // When the solver has to use a rejected pair, its stored score is negative, so
                // both the track and the row stay unmatched.
                if (!(score.first < 0.0)) {
                    matches[ti] = Match(ri, score.first)
                    matchedRows.add(ri)
                }
            }
        }
        return matches to matchedRows
    }

    // Returns the association score, or -1 with the reason the row was rejected.
    private fun evaluate(track: Track,row: PixelBox,frame: Int): Pair<Double, String> {
        val state = track.state
        val center = row.center()
        val size = row.width to row.height
        // The gap is at least 1, which guards against division by zero.
        val gap = max(frame - state.lastObservedFrame, 1)
        // This is the raw velocity since the last match, separate from the Kalman velocity. For
        // example, from (100, 200) at frame 10 to (130, 200) at frame 13, the gap is 3 and the
        // velocity is (10, 0).
        val observedVelocity = (center.first - state.lastObservedCenter.first) / gap to (center.second - state.lastObservedCenter.second) / gap
        val speed = ThreetwoMath.hypot(observedVelocity.first, observedVelocity.second)
        val accelerationChange = ThreetwoMath.hypot(observedVelocity.first - state.observedVelocity.first,observedVelocity.second - state.observedVelocity.second) / gap
        val dimensionChange = dimensionFactor(state.lastObservedSize, size, gap)
        if (speed > config.maximumObservedSpeed) return -1.0 to "speed"
        // observedVelocity starts at zero, so this gate only applies once a track has a real
        // velocity from its second match onward.
        if (state.observationCount >= 2 && accelerationChange > config.maximumAcceleration) return -1.0 to "acceleration"
        if (dimensionChange > config.maximumDimensionFactor) return -1.0 to "dimension_change"
        // The measurement standard deviation is 35% of the larger side, but at least 4. For a
        // 20x30 box, max(4, 10.5) = 10.5.
        val variance = max(4.0, max(size.first, size.second) * 0.35)
        // S is the position covariance plus measurement noise, the same S that observe builds.
        val s00 = state.p[0][0] + variance * variance
        val s01 = state.p[0][1]
        val s10 = state.p[1][0]
        val s11 = state.p[1][1] + variance * variance
        // A singular S rejects the pair under the mahalanobis reason.
        val inverse = ThreetwoMath.invert2(s00, s01, s10, s11) ?: return -1.0 to "mahalanobis"
        val residualX = center.first - state.x[0]
        val residualY = center.second - state.x[1]
        // This is the squared Mahalanobis distance, residualᵀ S⁻¹ residual.
        val mahalanobis = residualX * (inverse[0] * residualX + inverse[1] * residualY) + residualY * (inverse[2] * residualX + inverse[3] * residualY)
        val highConfidence = row.confidence >= config.newTrackConfidence
        val gate = if (highConfidence) config.highMahalanobisGate else config.lowMahalanobisGate
        // Tentative tracks use a fixed radius. In covariance mode, confirmed tracks use sqrt(gate
        // × largest eigenvalue of S), bounded by base and maximum. Otherwise the radius grows
        // linearly: with base 40, 10 per miss and maximum 120, three misses give 70.
        val maximumDistance = if (!track.confirmed) config.tentativeSearchRadius else if (config.searchRadiusMode == SearchRadiusMode.COVARIANCE) {
            val strongestAxis = ThreetwoMath.maxEigenvalue2(s00, s01, s10, s11)
            min(config.searchRadiusMaximum, max(config.searchRadiusBase, sqrt(max(gate * strongestAxis, 0.0))))
        } else min(config.searchRadiusMaximum, config.searchRadiusBase + config.searchRadiusPerMiss * track.misses)
        val predictionDistance = ThreetwoMath.hypot(center.first - state.x[0], center.second - state.x[1])
        if (predictionDistance > maximumDistance) return -1.0 to "prediction_distance"
        if (mahalanobis > gate) return -1.0 to "mahalanobis"
        // Confidence saturates at 0.5, so a row at 0.3 scores 0.6.
        val confidence = min(1.0, row.confidence / 0.50)
        // This is 1 at zero distance and about 0.61 right at the gate.
        val probability = exp(-0.5 * mahalanobis / gate)
        // The previous area comes from the smoothed size, not from the last raw box.
        val previousAreaMean = state.size.first * state.size.second
        val currentArea = size.first * size.second
        // This is the larger area over the smaller, each floored at 1, so the ratio is at least 1.
        // Areas of 100 and 400 give 4 and pass, while 600 against 100 gives 6 and is rejected.
        val areaChange = max(previousAreaMean, 1.0).let { previous -> max(previous, max(currentArea, 1.0)) / min(previous, max(currentArea, 1.0)) }
        if (areaChange > 5.0) return -1.0 to "area_ratio"
        // exp(-|ln r|) equals 1/r, so a ratio of 4 yields 0.25.
        val areaSimilarity = exp(-abs(ln(areaChange)))
        val previousSpeed = ThreetwoMath.hypot(state.x[2], state.x[3])
        // The corrected velocity is approximated as the predicted velocity plus the full position
        // residual.
        val currentX = state.x[2] + residualX
        val currentY = state.x[3] + residualY
        val currentSpeed = ThreetwoMath.hypot(currentX, currentY)
        // Cosine between the predicted and the corrected velocity, mapped to 0..1.
        val directionSimilarity = if (previousSpeed < 3.0 || currentSpeed < 3.0) 1.0 else ThreetwoMath.clamp(((currentX * state.x[2] + currentY * state.x[3]) / max(previousSpeed * currentSpeed, 1.0e-6) + 1.0) / 2.0, 0.0, 1.0)
        // The weights sum to 1, so the score lies in 0..1. For example, confidence 1, probability
        // 0.61, direction 1 and area 0.25 give 0.35 + 0.2135 + 0.2 + 0.025 = 0.7885.
        val score = 0.35 * confidence + 0.35 * probability + 0.20 * directionSimilarity + 0.10 * areaSimilarity
        val minimum = if (highConfidence) config.highMinimumScore else config.lowMinimumScore
        if (score < minimum) return -1.0 to "score"
        return score to "accepted"
    }

    /**
     * Takes the largest side ratio in either direction and turns it into a per-frame factor with a
     * gap-th root. A width going from 10 to 40 over 2 frames gives 4^(1/2) = 2.
     */
    private fun dimensionFactor(previous: Pair<Double, Double>,current: Pair<Double, Double>,gap: Int): Double {
        val factors = listOf(
            previous.first / current.first,
            current.first / previous.first,
            previous.second / current.second,
            current.second / previous.second,
        )
        return (factors.maxOrNull() ?: 1.0).pow(1.0 / max(gap, 1))
    }

    // Constant-velocity Kalman prediction step.
    private fun predict(state: State) {
        // This is the constant-velocity transition with a time step of one frame.
        val transition = arrayOf(doubleArrayOf(1.0, 0.0, 1.0, 0.0),doubleArrayOf(0.0, 1.0, 0.0, 1.0),doubleArrayOf(0.0, 0.0, 1.0, 0.0),doubleArrayOf(0.0, 0.0, 0.0, 1.0))
        // Each axis gets the block [[1/4, 1/2], [1/2, 1]], the discrete white-acceleration pattern
        // for a unit step, scaled by processVariance.
        val processRatios = arrayOf(doubleArrayOf(0.25, 0.0, 0.50, 0.0),doubleArrayOf(0.0, 0.25, 0.0, 0.50),doubleArrayOf(0.50, 0.0, 1.00, 0.0),doubleArrayOf(0.0, 0.50, 0.0, 1.00))
        state.x = mul4(transition, state.x)
        // P = F P Fᵀ + Q.
        state.p = add4(mul4(mul4(transition, state.p), transpose(transition)), scale4(processRatios, config.processVariance))
    }

    // Kalman update with a position measurement whose noise grows with the box size.
    private fun observe(state: State,row: PixelBox,frame: Int) {
        val center = row.center()
        val size = row.width to row.height
        val gap = max(frame - state.lastObservedFrame, 1)
        // This raw velocity is stored for the next acceleration gate in evaluate.
        val velocity = (center.first - state.lastObservedCenter.first) / gap to (center.second - state.lastObservedCenter.second) / gap
        // The variance formula matches evaluate, so gating and correction use the same S.
        val variance = max(4.0, max(size.first, size.second) * 0.35)
        val s = arrayOf(
            doubleArrayOf(
                state.p[0][0] + variance * variance,
                state.p[0][1],
            ),
            doubleArrayOf(
                state.p[1][0],
                state.p[1][1] + variance * variance,
            ),
        )
        // If S is singular, the method returns before any field changes, so lastObservedFrame
        // keeps its earlier value even though track still counts a hit.
        val inverse = ThreetwoMath.invert2(s[0][0], s[0][1], s[1][0], s[1][1]) ?: return
        // This is K = P Hᵀ S⁻¹. Because only positions are measured, only the first two columns of
        // P are used.
        val gain = Array(4) { DoubleArray(2) }
        for (i in 0 until 4) {
            gain[i][0] = state.p[i][0] * inverse[0] + state.p[i][1] * inverse[2]
            gain[i][1] = state.p[i][0] * inverse[1] + state.p[i][1] * inverse[3]
        }
        val residualX = center.first - state.x[0]
        val residualY = center.second - state.x[1]
        // The state moves by K times the residual, which corrects velocity as well as position.
        for (i in 0 until 4) state.x[i] += gain[i][0] * residualX + gain[i][1] * residualY
        val identity = identity4()
        for (i in 0 until 4) {
            identity[i][0] -= gain[i][0]
            identity[i][1] -= gain[i][1]
        }
        // P = (I − K H) P.
        state.p = mul4(identity, state.p)
        // An exponential average of the size: a width of 20 with a new row of 30 becomes 23.
        state.size = 0.70 * state.size.first + 0.30 * size.first to 0.70 * state.size.second + 0.30 * size.second
        state.lastObservedCenter = center
        state.lastObservedSize = size
        state.lastObservedFrame = frame
        state.observedVelocity = velocity
        state.observationCount += 1
    }

    /**
     * Initial position variance is 64 and velocity variance is 1600, with zero velocity.
     * observationCount starts at 1.
     */
    private fun newState(row: PixelBox,frame: Int,segmentId: Int): State {
        val center = row.center()
        var size = row.width to row.height
        var velocity = 0.0 to 0.0
        return State(
            doubleArrayOf(center.first, center.second, velocity.first, velocity.second),
            arrayOf(
                doubleArrayOf(64.0, 0.0, 0.0, 0.0),
                doubleArrayOf(0.0, 64.0, 0.0, 0.0),
                doubleArrayOf(0.0, 0.0, 1600.0, 0.0),
                doubleArrayOf(0.0, 0.0, 0.0, 1600.0),
            ),
            size,
            center,
            size,
            frame,
            velocity,
            1,
            segmentId,
        )
    }

    // Builds the output box from the filtered state, clamped to the bounds.
    private fun emit(track: Track,frame: Int,row: PixelBox?,score: Double,status: String,bounds: DoubleArray): PixelBox {
        // A floor of 2 keeps emitted boxes from collapsing to nothing.
        var width = max(track.state.size.first, 2.0)
        var height = max(track.state.size.second, 2.0)
        var x1 = max(bounds[0], track.state.x[0] - width / 2.0)
        var y1 = max(bounds[1], track.state.x[1] - height / 2.0)
        // The right and bottom edges stay at least one pixel inside the bounds' far edges.
        var x2 = min(bounds[2] - 1.0, track.state.x[0] + width / 2.0)
        var y2 = min(bounds[3] - 1.0, track.state.x[1] + height / 2.0)
        return PixelBox(
            frame = frame,
            x1 = x1,
            y1 = y1,
            x2 = x2,
            y2 = y2,
            confidence = row?.confidence ?: 0.0,
            label = "ball",
            segmentId = track.state.segmentId,
            status,
            associationScore = score,
            predictionAge = track.misses,
            rawAspectRatio = row?.let { max(it.width, it.height) / max(min(it.width, it.height), 1.0) } ?: 0.0,
            rawCenterX = row?.cx ?: 0.0,
            rawCenterY = row?.cy ?: 0.0,
            rawWidth = row?.width ?: 0.0,
            rawHeight = row?.height ?: 0.0,
        )
    }

    /**
     * Drops a row that is elongated, has its raw center inside a person box of its frame, and lies
     * more than trackMemoryFrames from a trusted observation of its segment. It also labels each
     * kept row with its kind of shape support.
     */
    private fun filterShapeSupport(rows: List<PixelBox>,humanRows: List<PixelBox>): Pair<List<PixelBox>, List<ShapeDecision>> {
        val byFrame = mutableMapOf<Int, MutableList<PixelBox>>()
        for (row in humanRows) byFrame.getOrPut(row.frame) { mutableListOf() }.add(row)
        // The keys are (segmentId, frame) pairs.
        val comoving = comovingShapeSupport(rows, byFrame)
        val anchors = mutableMapOf<Int, MutableList<Int>>()
        for (row in rows) {
            // Anchors come only from observed rows at or above newTrackConfidence that are compact
            // or moving together with a person.
            if (row.isPredicted || row.confidence < config.newTrackConfidence) continue
            val trustedShape = row.rawAspectRatio <= config.trustedAspectRatio || (row.segmentId to row.frame) in comoving
            if (trustedShape) anchors.getOrPut(row.segmentId) { mutableListOf() }.add(row.frame)
        }
        // Sorting lets the first anchor at or after a frame, together with the one before it,
        // bracket that frame.
        for (frames in anchors.values) frames.sort()
        val output = mutableListOf<PixelBox>()
        val decisions = mutableListOf<ShapeDecision>()
        // Records the frame of the last observed row kept for each segment.
        val lastOutside = mutableMapOf<Int, Int>()
        for (row in rows) {
            val segment = row.segmentId
            if (row.isPredicted) {
                // With no kept row yet, the default puts last more than the gap before frame 0,
                // which drops the predicted row. Rows are handled in list order.
                val last = lastOutside[segment] ?: -config.maximumPredictionGap - 1
                if (row.frame - last <= config.maximumPredictionGap) output.add(row)
                continue
            }
            val frames = anchors[segment] ?: emptyList()
            // Distance in frames to the nearest trusted observation of the same segment.
            val index = frames.indexOfFirst { it >= row.frame }
            val gap = if (index >= 0) {
                var distance = abs(frames[index] - row.frame).toDouble()
                if (index > 0) distance = minOf(distance, abs(frames[index - 1] - row.frame).toDouble())
                distance
            } else if (frames.isNotEmpty()) abs(frames.last() - row.frame).toDouble() else Double.POSITIVE_INFINITY
            val local = byFrame[row.frame] ?: emptyList()
            // Any human box in the frame counts, tested against the raw detection center.
            val anchoredToLimb = local.any { it.x1 <= row.rawCenterX && row.rawCenterX <= it.x2 && it.y1 <= row.rawCenterY && row.rawCenterY <= it.y2 }
            val unsupported = local.isNotEmpty() && row.rawAspectRatio > config.trustedAspectRatio && gap > config.trackMemoryFrames
            // A dropped row does not update lastOutside, so later predicted rows are measured from
            // the previous kept row.
            if (anchoredToLimb && unsupported) {
                decisions.add(ShapeDecision(row.frame, segment, row.rawAspectRatio, true, "elongated_without_local_anchor"))
                continue
            }
            lastOutside[segment] = row.frame
            val support = comoving[segment to row.frame]
            // Copying leaves the input rows unchanged.
            val result = row.copy()
            // The precedence is person comotion, then compact, then local anchor, then unverified.
            when {
                support != null -> {
                    result.shapeSupport = "person_comotion"
                    result.shapePersonX1 = support.x1
                    result.shapePersonY1 = support.y1
                    result.shapePersonX2 = support.x2
                    result.shapePersonY2 = support.y2
                }
                row.rawAspectRatio <= config.trustedAspectRatio -> result.shapeSupport = "compact"
                gap <= config.trackMemoryFrames -> result.shapeSupport = "local_anchor"
                else -> result.shapeSupport = "unverified"
            }
            output.add(result)
        }
        return output to decisions
    }

    // Finds ball observations that move together with a single touching person over three consecutive frames.
    private fun comovingShapeSupport(tracks: List<PixelBox>,byFrame: Map<Int, List<PixelBox>>): Map<Pair<Int, Int>, PixelBox> {
        val bySegment = mutableMapOf<Int, MutableList<Pair<PixelBox, PixelBox>>>()
        val personFramesCache = mutableMapOf<Int, List<PixelBox>>()
        // This limit comes from a default EvidenceQualityConfig, not from this tracker's config.
        val onPersonAspect = EvidenceQualityConfig().maximumOnPersonBallAspectRatio
        for (track in tracks) {
            if (track.isPredicted || track.confidence < config.newTrackConfidence) continue
            // People below 0.25 confidence are ignored. detectionIndex keeps each person's
            // position in the frame's list, and the result is cached per frame.
            val people = personFramesCache.getOrPut(track.frame) { (byFrame[track.frame] ?: emptyList()).mapIndexedNotNull { index, person -> if (person.confidence < 0.25) null else person.copy(detectionIndex = index) } }
            val contacts = people.mapNotNull { person ->
                val contact = PersonOcclusion.observeBallContact(track, person, people)
                if (contact.ballPersonContactFraction >= 0.1) person to contact else null
            }
            // Exactly one touching person is required.
            if (contacts.size != 1) continue
            val (person, contact) = contacts[0]
            // Skips contacts that are shared with another person.
            if (contact.ballSharedContactFraction > 0.1 || contact.ballCenterShared) continue
            val occlusion = PersonOcclusion.observe(person, people)
            if (occlusion.visibility < 0.45) continue
            // Points per segment keep the order of the rows.
            bySegment.getOrPut(track.segmentId) { mutableListOf() }.add(track to person)
        }
        val output = mutableMapOf<Pair<Int, Int>, PixelBox>()
        for (points in bySegment.values) {
            if (points.size < 3) continue
            // Each window covers three neighbouring points, and the label lets the pair check skip
            // to the next window.
            segment@ for (first in 0 until points.size - 2) {
                val window = points.subList(first, first + 3)
                val dependencies = window.zipWithNext()
                if (dependencies.isNotEmpty()) {
                    for ((previous, following) in dependencies) {
                        // Frames must be consecutive and the person boxes must overlap with IoU ≥
                        // 0.5. A NaN IoU fails this test because of the negated comparison.
                        if (following.first.frame - previous.first.frame != 1 || !(PersonOcclusion.bboxIou(previous.second, following.second) >= 0.50)) continue@segment
                    }
                }
                // At least one ball in the window must be compact enough on a person.
                if (window.none { it.first.rawAspectRatio <= onPersonAspect }) continue
                if (window.any { it.first.rawAspectRatio > onPersonAspect * config.maximumDimensionFactor }) continue
                val ballCenters = window.map { it.first.rawCenterX to it.first.rawCenterY }
                // The person is anchored at the bottom-center of their box.
                val personCenters = window.map { (it.second.x1 + it.second.x2) / 2.0 to it.second.y2 }
                val offsets = ballCenters.zip(personCenters).map { it.first.first - it.second.first to it.first.second - it.second.second }
                val heights = listOf<Double>() + window.map { it.second.height }
                // This is the middle of the three sorted heights, floored at 1.
                val personHeight = max(1.0, heights.sorted()[window.size / 2])
                // This is the largest pairwise distance among the three ball-to-person offsets.
                val offsetSpread = offsets.maxOfOrNull { a ->
                    offsets.maxOfOrNull { b -> hypot(a.first - b.first, a.second - b.second) }!!
                }!!
                val timeSpan = hypot(ballCenters.last().first - ballCenters.first().first,ballCenters.last().second - ballCenters.first().second)
                val offsetSpan = hypot(offsets.last().first - offsets.first().first,offsets.last().second - offsets.first().second)
                val smallestBall = window.map { min(it.first.rawWidth, it.first.rawHeight) }.min()
                // For a smallest ball side of 20, both spans must stay within 5 pixels.
                val handLocal = maxOf(timeSpan, offsetSpan) <= smallestBall * 0.25
                // For a person height of 200, the offsets may spread at most 12 pixels. Unless the
                // ball stays local to the hand, the offset change must also stay within 65% of the
                // ball's travel, with travel floored at 1.
                if (offsetSpread / personHeight > 0.06 || !handLocal && offsetSpan / maxOf(timeSpan, 1.0) > 0.65) continue
                // Overlapping windows can write the same key, and the later window's person wins.
                for ((track, person) in window) output[track.segmentId to track.frame] = person
            }
        }
        return output
    }

    /**
     * Returns the first failed check's reason, or null if the row passes. The shorter side is
     * floored at 1 for the aspect ratio.
     */
    private fun plausible(row: PixelBox,frameArea: Double): String? {
        if (max(row.width, row.height) / max(min(row.width, row.height), 1.0) > config.maximumAspectRatio) return "aspect_ratio"
        if (row.width * row.height / frameArea > config.maximumAreaFraction) return "box_area"
        return null
    }

    /**
     * These fixed 4x4 helpers back predict and observe.
     */
    private fun identity4() = Array(4) { row -> DoubleArray(4) { col -> if (row == col) 1.0 else 0.0 } }

    private fun transpose(matrix: Array<DoubleArray>) = Array(4) { row -> DoubleArray(4) { col -> matrix[col][row] } }

    private fun add4(first: Array<DoubleArray>,second: Array<DoubleArray>) = Array(4) { row -> DoubleArray(4) { col -> first[row][col] + second[row][col] } }

    private fun scale4(matrix: Array<DoubleArray>,factor: Double) = Array(4) { row -> DoubleArray(4) { col -> matrix[row][col] * factor } }

    private fun mul4(first: Array<DoubleArray>,second: Array<DoubleArray>) = Array(4) { row -> DoubleArray(4) { col -> (0 until 4).sumOf { shared -> first[row][shared] * second[shared][col] } } }

    /**
     * This overload multiplies a matrix by a vector, which is how predict advances x.
     */
    private fun mul4(matrix: Array<DoubleArray>,vector: DoubleArray) = DoubleArray(4) { row -> matrix[row].indices.sumOf { index -> matrix[row][index] * vector[index] } }
}
