/*
 * Turns per-frame ball and rim detections into shot events and decides which passes through a rim
 * count as makes. Raw detections are linked into tracklets and rim boxes are clustered into a few
 * representative boxes. Two seed finders then look at the rows. One finds a ball observed just
 * below a rim centre after being seen above it. The other finds a ball approaching the rim from
 * above or out of a short arc. classifyPool classifies both seed sets through
 * ThreetwoPassage.confirmMake and merges them so the approach events can only add or upgrade
 * crossing events. Flight reconstruction fits a constant-acceleration parabola in frame time to
 * observed centres, chaining earlier segments or trimming leading rows until an apex with rising
 * and falling support is found; the object itself holds no state.
 */
package net.zaltalio.hoopclip.analysis

import kotlin.math.abs
import kotlin.math.exp
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.round
import kotlin.math.sqrt

/**
 * Coordinates are image pixels with y growing downward, so a smaller cy is higher on screen. A
 * falling ball has increasing cy, and a fitted parabola with positive ay has its apex at its
 * smallest y.
 */
internal object ThreetwoTrajectory {
    /**
     * Result of e91MakeClassifier. score comes from the parabola decision when that route holds,
     * otherwise from the local crossing score. flight is the connected path, or null when
     * connectFlight found none.
     */
    data class E91Decision(
        val confirmed: Boolean,
        val score: Double,
        val method: String,
        val flight: FlightPath?,
    )

    /**
     * Summary of the seed segment's observed rows within 15 frames of the event. monotonicRatio is
     * the share of consecutive steps whose cy increases.
     */
    private data class LocalCrossing(
        val accepted: Boolean,
        val observations: Int,
        val monotonicRatio: Double,
        val score: Double,
    )

    /**
     * compatible is false only when at least three frames near the rim give a median ball-to-rim
     * width ratio of 1.0 or more. The ratio is null when no frame qualified.
     */
    data class RimScaleEvidence(
        val compatible: Boolean,
        val medianBallRimWidthRatio: Double?,
        val observationFrames: List<Int>,
    )

    /**
     * A candidate earlier segment for connectFlight: its rows and the parabola fitted to them
     * joined with the current tail. The lowest score wins.
     */
    private data class FlightChoice(
        val score: Double,
        val segmentId: Int,
        val rows: List<PixelBox>,
        val fit: ParabolaFit,
    )

    /**
     * A seed-segment window candidate in connectFlightWithSuffix. index is the number of leading
     * observations dropped, start is the first frame kept, and the highest score wins.
     */
    private data class Quad(
        val score: Double,
        val start: Int,
        val index: Int,
        val fit: ParabolaFit,
    )

    /**
     * Keeps only classified makes that carry a flight path; a make whose flight is null is dropped
     * rather than emitted without one.
     */
    fun autoEvents(
        seeds: List<RimSeed>,
        balls: List<PixelBox>,
        rims: List<PixelBox>,
    ): List<AutoMakeEvent> =
        classifyMakes(seeds, balls, rims).mapNotNull { make ->
            make.flight?.let { AutoMakeEvent(make.frame, make.seed, it, make.score) }
        }

    /**
     * Greedily links raw detections frame by frame into tracklets. Tracklets that
     * are long enough are returned with negative segment ids.
     */
    fun buildRawTracklets(
        rawRows: List<PixelBox>,
        minConfidence: Double = 0.05,
        maxGap: Int = 5,
        maxStep: Double = 55.0,
        minLength: Int = 3,
    ): List<PixelBox> {
        // A mutable holder, so rows can be appended while the track keeps its index in active
        // during one frame's matching.
        class RawTrack(val rows: MutableList<PixelBox>)

        // Detections grouped by frame after the confidence and size checks. Insertion order within
        // a frame fixes the detection indices used in matching below.
        val byFrame = LinkedHashMap<Int, MutableList<PixelBox>>()
        for (row in rawRows) {
            if (row.confidence < minConfidence) continue
            val width = row.width
            val height = row.height
            /**
             * Boxes under 2 px or over 90 px on either side are dropped; for example, a 3x95 box
             * fails on its height.
             */
            if (min(width, height) < 2.0 || max(width, height) > 90.0) continue
            val recovered = row.copy(status = "raw_recovered")
            byFrame.getOrPut(recovered.frame) { mutableListOf() }.add(recovered)
        }
        var active = mutableListOf<RawTrack>()
        val finished = mutableListOf<RawTrack>()
        // Frames are processed in ascending order, so each track's rows stay sorted by frame.
        for (frame in byFrame.keys.sorted()) {
            // Tracks whose last row is more than maxGap frames back are retired before matching.
            // For example, with maxGap 5, a track last seen at frame 10 is finished when frame 16
            // is processed.
            finished += active.filter { frame - (it.rows.lastOrNull()?.frame ?: frame) > maxGap }
            active = active.filter { frame - (it.rows.lastOrNull()?.frame ?: frame) <= maxGap }.toMutableList()
            val detections: List<PixelBox> = byFrame[frame] ?: emptyList()
            val pairs = mutableListOf<Triple<Double, Int, Int>>()
            active.forEachIndexed { trackIndex, track ->
                val rows = track.rows
                val last = rows.lastOrNull() ?: return@forEachIndexed
                val gap = frame - last.frame
                if (gap !in 1..maxGap) return@forEachIndexed
                val lastCenter = last.center()
                // Constant-velocity extrapolation from the last two rows.
                val expected = if (rows.size >= 2) {
                    val previous = rows[rows.size - 2]
                    // The span is floored at one frame before dividing, and the per-frame velocity
                    // is scaled by the gap. For example, centres at x 100 then 110 two frames
                    // apart, with a gap of 3, predict x = 110 + 5 × 3 = 125.
                    val span = max(1, last.frame - previous.frame).toDouble()
                    val previousCenter = previous.center()
                    Pair(
                        (lastCenter.first - previousCenter.first) / span * gap + lastCenter.first,
                        (lastCenter.second - previousCenter.second) / span * gap + lastCenter.second,
                    )
                } else {
                    // With a single row there is no velocity, so the last centre is the
                    // prediction.
                    lastCenter
                }
                detections.forEachIndexed { detectionIndex, detection ->
                    val center = detection.center()
                    // predictedDistance measures distance from the extrapolated position; step
                    // measures raw movement from the last row.
                    val predictedDistance = hypot(center.first - expected.first, center.second - expected.second)
                    val step = hypot(center.first - lastCenter.first, center.second - lastCenter.second)
                    val frames = gap.toDouble()
                    // scale is the larger-over-smaller size ratio on either axis, so it is always
                    // at least 1.
                    val scale = maxOf(
                        last.width / detection.width,
                        detection.width / last.width,
                        last.height / detection.height,
                        detection.height / last.height,
                    )
                    // The size change is spread over the gap as a per-frame factor. A width
                    // doubling over 2 frames gives 2^(1/2) ≈ 1.41 and passes the 1.8 limit, while
                    // doubling in one frame gives 2.0 and fails.
                    val scalePerFrame = scale.pow(1.0 / frames)
                    if (predictedDistance <= maxStep * frames && step / frames <= maxStep && scalePerFrame <= 1.8) {
                        // The cost is per-frame prediction error minus three times confidence, so
                        // confident detections are preferred. For example, 20 px off over 2 frames
                        // at confidence 0.9 costs 10 − 2.7 = 7.3. Costs may be negative.
                        pairs += Triple(predictedDistance / frames - detection.confidence * 3.0, trackIndex, detectionIndex)
                    }
                }
            }
            val usedTracks = LinkedHashSet<Int>()
            val usedDetections = LinkedHashSet<Int>()
            // Greedy assignment: the cheapest pairs go first, and each track and each detection is
            // used at most once per frame.
            for ((_, trackIndex, detectionIndex) in pairs.sortedBy { it.first }) {
                if (trackIndex !in usedTracks && detectionIndex !in usedDetections) {
                    active[trackIndex].rows.add(detections[detectionIndex])
                    usedTracks += trackIndex
                    usedDetections += detectionIndex
                }
            }
            // Every unmatched detection starts a new track, so no detection of the frame is lost
            // before the length filter.
            detections.forEachIndexed { detectionIndex, detection ->
                if (detectionIndex !in usedDetections) {
                    active += RawTrack(mutableListOf(detection))
                }
            }
        }
        // Tracks still active after the last frame are finished as well.
        finished += active
        val result = mutableListOf<PixelBox>()
        // Ids count down from −1 in order of each track's first frame. Tracks shorter than
        // minLength are dropped and consume no id, so kept ids are consecutive.
        var trackId = -1
        for (track in finished.sortedBy { it.rows.first().frame }) {
            if (track.rows.size >= minLength) {
                for (row in track.rows) {
                    result += row.copy(segmentId = trackId)
                }
                trackId--
            }
        }
        return result
    }

    /**
     * Finds rim-crossing seeds. For each rim, it looks for an observed row just below the rim
     * centre that has an earlier row well above it, either from the same segment or from a segment
     * that sameBallBracket links. The pair also needs enough downward speed and a small crossing
     * error. Candidates are then thinned per rim by dedupGap.
     */
    fun rimSeeds(
        ballTracks: List<PixelBox>,
        rims: List<PixelBox>,
        historySize: Int = 24,
        dedupGap: Int = 30,
        maxCrossingError: Double = 1.8,
    ): List<RimSeed> {
        val observed = observed(ballTracks)
        // groupBy keeps the frame-sorted order, so every segment list here is sorted by frame for
        // sameBallBracket and rimScaleEvidence.
        val segments = observed.sortedBy { it.frame }.groupBy { it.segmentId }
        val candidates = mutableListOf<RimSeed>()
        for (rim in rims) {
            val center = rim.center()
            val width = rim.width
            val height = rim.height
            // nearRim is a window 1.6 rim widths either side of centre, from 3 rim heights above
            // the centre line to 2 below it.
            val nearRim = observed.filter {
                abs(it.cx - center.first) <= width * 1.6 &&
                    center.second - height * 3.0 <= it.cy &&
                    it.cy <= center.second + height * 2.0
            }
            for (crossing in nearRim) {
                // The crossing row must lie at or just below the rim centre line, at least 2% of
                // the rim height under it.
                if (crossing.cy < center.second + height * 0.02) continue
                val sourceSegment = segments[crossing.segmentId].orEmpty()
                // A crossing is skipped when three or more nearby frames show a ball at least as
                // wide as the rim.
                val crossingScale = rimScaleEvidence(crossing, rim, sourceSegment)
                if (!crossingScale.compatible) continue
                // Entries are earlier rows within historySize frames, more than 0.2 heights above
                // centre, whose measured cy is also above the crossing's measured cy. They may
                // come from any segment in nearRim.
                val entries = nearRim.filter {
                    val delta = crossing.frame - it.frame
                    delta in 1..historySize && it.cy < center.second - height * 0.2 &&
                        measurement(it).cy < measurement(crossing).cy
                }
                if (entries.isEmpty()) continue
                // The latest entry from the crossing's own segment wins. Only if none exists is a
                // row from another segment accepted: the latest one that sameBallBracket ties to
                // the crossing.
                val sameSegment = entries.filter { it.segmentId == crossing.segmentId }
                    .maxByOrNull { it.frame }
                val entry = sameSegment ?: entries.sortedByDescending { it.frame }.firstOrNull { before ->
                    sameBallBracket(before, crossing, segments, width)
                } ?: continue
                val gap = crossing.frame - entry.frame
                // Descent is pixels fallen per frame from entry to crossing. For example, 30 px
                // over 10 frames gives 3.0, while anything at or below 0.5 px per frame is
                // dropped.
                val descent = (crossing.cy - entry.center().second) / max(gap, 1).toDouble()
                if (descent <= 0.5) continue
                val horizontalError = abs(crossing.cx - center.first) / width
                val verticalError = abs(crossing.cy - center.second) / height
                // Horizontal offset counts a quarter as much as vertical offset. For example, 0.8
                // widths horizontally and 1.0 heights vertically give 1.2, which is under the
                // default 1.8.
                val crossingError = verticalError + horizontalError * 0.25
                if (crossingError > maxCrossingError) continue
                candidates += RimSeed(
                    rim.localTrackId,
                    crossing.segmentId,
                    entry.frame,
                    crossing.frame,
                    gap,
                    crossingError,
                    horizontalError,
                    verticalError,
                    descent,
                )
            }
        }
        val best = mutableListOf<RimSeed>()
        // Sorting by rim, then frame, then error lets one pass keep a list per rim. A candidate
        // within dedupGap frames of the last kept seed for its rim replaces that seed only if its
        // error is lower; otherwise it is dropped. Because a replacement moves the kept frame
        // forward, a run of close candidates with falling errors can collapse into one seed even
        // when it spans more than dedupGap frames.
        for (candidate in candidates.sortedWith(compareBy({ it.rimId }, { it.eventFrame }, { it.seedCrossingError }))) {
            val last = best.lastOrNull { it.rimId == candidate.rimId }
            if (last != null && candidate.eventFrame - last.eventFrame <= dedupGap) {
                if (candidate.seedCrossingError < last.seedCrossingError) {
                    val index = best.indexOfLast { it.rimId == candidate.rimId }
                    if (index >= 0) best[index] = candidate
                }
            } else {
                best += candidate
            }
        }
        return best
    }

    /**
     * Finds approach seeds per rim and segment. A seed starts from a row inside a widened window
     * around the rim that has enough recent history. That row must either have fallen from clearly
     * above the rim or end an observed short turn near it, and an earlier preview row must have
     * sat further out horizontally. Approaches close in time are merged into events, and each
     * event yields one seed tagged rim_approach_candidate from its lowest-score approach.
     */
    fun rimApproachSeeds(
        ballTracks: List<PixelBox>,
        rims: List<PixelBox>,
        horizontalWindowRimWidths: Double = 2.2,
        verticalWindowRimHeights: Double = 2.4,
        historySize: Int = 24,
        minPreviewGap: Int = 8,
        previewHorizontalDriftRimWidths: Double = 0.15,
        maxApproachGap: Int = 8,
        eventMergeGap: Int = 12,
        minApproachObservations: Int = 2,
    ): List<RimSeed> {
        // Segments are grouped without sorting here; each track is sorted just below.
        val segments = observed(ballTracks).groupBy { it.segmentId }
        val candidates = mutableListOf<RimSeed>()
        for (rim in rims) {
            val center = rim.center()
            for ((segmentId, track) in segments) {
                val sortedTrack = track.sortedBy { it.frame }
                val approaches = mutableListOf<Triple<Double, PixelBox, List<PixelBox>>>()
                for ((index, crossing) in sortedTrack.withIndex()) {
                    val crossingCenter = crossing.center()
                    // The window spans horizontalWindowRimWidths rim widths either side of centre.
                    // Vertically it reaches verticalWindowRimHeights rim heights above the top
                    // edge and below the bottom edge.
                    val inPlane = abs(crossingCenter.first - center.first) <= rim.width * horizontalWindowRimWidths &&
                        crossingCenter.second >= rim.y1 - rim.height * verticalWindowRimHeights &&
                        crossingCenter.second <= rim.y2 + rim.height * verticalWindowRimHeights
                    if (!inPlane) continue
                    if (!rimScaleEvidence(crossing, rim, sortedTrack).compatible) continue
                    // The index bound limits the scan to the previous historySize rows, and the
                    // frame filter then enforces the historySize time window.
                    val priorObservations = sortedTrack.subList(max(0, index - historySize), index)
                        .filter { crossing.frame - it.frame in 1..historySize }
                    if (priorObservations.size < minApproachObservations) continue
                    // The ball must have been seen clearly above the rim and dropped from there.
                    val highObservations = priorObservations.filter { it.cy < rim.y1 - rim.height * 0.25 }
                    // priorDescent needs at least minApproachObservations high rows. From the
                    // highest of them to the crossing, the drop must be at least a quarter rim
                    // height, checked both on box centres and on measurement rows.
                    val priorDescent = highObservations.size >= minApproachObservations &&
                        crossingCenter.second - (highObservations.minOfOrNull { it.cy } ?: crossingCenter.second) >=
                        rim.height * 0.25 &&
                        measurement(crossing).cy - (highObservations.minOfOrNull { measurement(it).cy }
                            ?: measurement(crossing).cy) >= rim.height * 0.25
                    // observedShortTurn is consulted only when the descent test fails; it is the
                    // second way an approach can qualify.
                    val shortTurn = if (priorDescent) emptyMap() else observedShortTurn(sortedTrack, index, rim)
                    if (!priorDescent && shortTurn.isEmpty()) continue
                    // The preview is the latest prior row at least minPreviewGap frames before the
                    // crossing; without one the approach is skipped.
                    val preview = priorObservations.filter { crossing.frame - it.frame >= minPreviewGap }
                        .maxByOrNull { it.frame } ?: continue
                    val crossingOffset = abs(crossingCenter.first - center.first)
                    // previewDrift is how much closer to the rim centre, horizontally, the ball
                    // came between the preview and the crossing. For example, a preview 40 px off
                    // and a crossing 10 px off give 30 px. With a 60 px rim the default needs only
                    // 9 px.
                    val previewDrift = abs(preview.cx - center.first) - crossingOffset
                    if (previewDrift < rim.width * previewHorizontalDriftRimWidths) continue
                    // The most recent prior row must be within maxApproachGap frames, so the ball
                    // was seen close to the crossing.
                    if (crossing.frame - priorObservations.last().frame > maxApproachGap) continue
                    // Lower is better: vertical distance from the rim centre in heights, weighted
                    // 0.35, plus horizontal distance in widths.
                    val score = abs(crossingCenter.second - center.second) / rim.height * 0.35 +
                        crossingOffset / rim.width
                    approaches += Triple(score, crossing, priorObservations)
                }
                // Sorting by frame means each approach is compared with the latest one already in
                // the current event, so a chain of approaches each within eventMergeGap of the
                // previous joins one event.
                approaches.sortBy { it.second.frame }
                // Approaches close in time belong to the same event.
                val events = mutableListOf<MutableList<Triple<Double, PixelBox, List<PixelBox>>>>()
                for (approach in approaches) {
                    if (events.isNotEmpty() &&
                        approach.second.frame - events.last().last().second.frame <= eventMergeGap
                    ) {
                        events.last().add(approach)
                        continue
                    }
                    events += mutableListOf(approach)
                }
                for (event in events) {
                    // Ties on score go to the earlier crossing frame.
                    val best = event.minWith(
                        compareBy<Triple<Double, PixelBox, List<PixelBox>>>({ it.first }, { it.second.frame })
                    )
                    val crossing = best.second
                    // finalPreview is the last prior observation, not the drift preview, so the
                    // gap here is at most maxApproachGap.
                    val finalPreview = best.third.last()
                    val gap = crossing.frame - finalPreview.frame
                    val horizontalError = abs(crossing.cx - center.first) / rim.width
                    val verticalError = abs(crossing.cy - center.second) / rim.height
                    // Unlike rimSeeds, the error given to the seed weights horizontal and vertical
                    // error equally.
                    candidates += RimSeed(
                        rim.localTrackId,
                        segmentId,
                        finalPreview.frame,
                        crossing.frame,
                        gap,
                        verticalError + horizontalError,
                        horizontalError,
                        verticalError,
                        (crossing.cy - finalPreview.cy) / max(gap, 1),
                        "rim_approach_candidate",
                    )
                }
            }
        }
        // Seeds come back ordered by rim, then event frame. Seeds from different segments are not
        // deduplicated here.
        return candidates.sortedWith(compareBy({ it.rimId }, { it.eventFrame }))
    }

    /**
     * Its top edge must be within 5 px of the frame top, or within a quarter of its own height for
     * boxes taller than 20 px.
     */
    private fun touchesTopBoundary(row: PixelBox): Boolean =
        row.y1 <= max(5.0, row.height * 0.25)

    /**
     * Seed finders and fits use this so that only rows whose isPredicted flag is false count as
     * evidence.
     */
    fun observed(rows: List<PixelBox>): List<PixelBox> =
        rows.filterNot { it.isPredicted }

    /**
     * Delegates to ThreetwoPassageEvidence. Several checks below compare both box centres and
     * these measurement rows.
     */
    fun measurement(row: PixelBox): PixelBox =
        ThreetwoPassageEvidence.measurement(row)

    /**
     * Keeps one row per frame, the highest confidence. On ties the first seen stays, because only
     * a strictly higher confidence replaces it. Output is sorted by frame.
     */
    fun uniqueFrames(rows: List<PixelBox>): List<PixelBox> {
        val byFrame = mutableMapOf<Int, PixelBox>()
        for (row in rows) {
            val old = byFrame[row.frame]
            if (old == null || row.confidence > old.confidence) byFrame[row.frame] = row
        }
        return byFrame.keys.sorted().map { byFrame.getValue(it) }
    }

    // Weighted least squares for value = c0 + c1 * t + 0.5 * c2 * t^2 over the active rows.
    private fun solveAxis(times: List<Double>, values: List<Double>, weights: List<Double>, active: List<Boolean>): DoubleArray? {
        // Builds the 3x3 normal equations from rows scaled by the square root of their weight,
        // which weights each squared residual by the weight itself. The third basis term is 0.5
        // t², so the third coefficient is the acceleration.
        val a = Array(3) { DoubleArray(3) }
        val b = DoubleArray(3)
        for (index in times.indices) {
            if (!active[index]) continue
            val w = sqrt(weights[index])
            val t = times[index]
            val phi = doubleArrayOf(w, t * w, t * (t * (0.5 * w)))
            val target = values[index] * w
            for (row in 0 until 3) {
                b[row] += phi[row] * target
                for (col in 0 until 3) a[row][col] += phi[row] * phi[col]
            }
        }
        // A null from ThreetwoMath.solve3 is passed through, and fitTimeParabola then returns
        // null.
        return ThreetwoMath.solve3(a, b)
    }

    /**
     * Fits x(t) and y(t) as separate quadratics in frame time, centred on the median frame. It
     * uses one measurement row per frame, weighted by confidence. Rows whose 2-D residual exceeds
     * a robust threshold are dropped and the fit is repeated, for up to four passes. Fewer than
     * six rows at any point yields null.
     */
    fun fitTimeParabola(rows: List<PixelBox>, maxResidual: Double = 32.0): ParabolaFit? {
        val unique = uniqueFrames(observed(rows)).map { measurement(it) }
        if (unique.size < 6) return null
        val frames = unique.map { it.frame.toDouble() }
        // Centring time on the median frame keeps t small. originFrame records the shift so
        // predict can undo it.
        val origin = ThreetwoMath.median(frames)
        val x = frames.map { it - origin }
        val centers = unique.map { it.center() }
        // Confidence is floored at 0.05 so no row loses all its weight.
        val weights = unique.map { max(0.05, it.confidence) }
        var active = MutableList(unique.size) { true }
        // previous remembers the mask used by the latest solve, so after the loop the code can
        // tell whether the coefficients match the final mask.
        var previous: List<Boolean> = active.toList()
        var sx = doubleArrayOf(0.0, 0.0, 0.0)
        var sy = doubleArrayOf(0.0, 0.0, 0.0)
        var residual = DoubleArray(unique.size)
        // Iteratively reweighted fit: rows beyond a robust residual threshold are dropped.
        for (pass in 0 until 4) {
            if (active.count { it } < 6) return null
            previous = active.toList()
            sx = solveAxis(x, centers.map { it.first }, weights, active) ?: return null
            sy = solveAxis(x, centers.map { it.second }, weights, active) ?: return null
            residual = DoubleArray(unique.size) { index ->
                val t = x[index]
                val px = sx[0] + sx[1] * t + 0.5 * sx[2] * t * t
                val py = sy[0] + sy[1] * t + 0.5 * sy[2] * t * t
                ThreetwoMath.hypot(centers[index].first - px, centers[index].second - py)
            }
            val inliers = residual.filterIndexed { index, _ -> active[index] }
            val median = ThreetwoMath.median(inliers)
            val mad = ThreetwoMath.median(inliers.map { abs(it - median) })
            // The threshold is three robust standard deviations (MAD × 1.4826, at least 4), but
            // never below maxResidual. For example, with the default 32 and a MAD of 5 it is
            // max(32, 22.2) = 32; with a MAD of 10 it is 44.5. The new mask tests every row, so a
            // dropped row can return.
            val threshold = max(maxResidual, max(4.0, mad * 1.4826) * 3.0)
            val next = residual.map { it <= threshold }
            // Stops early when the mask no longer changes; otherwise the loop ends after four
            // passes with a mask that may not have been solved yet.
            if (next == active) break
            active = next.toMutableList()
        }
        if (active.count { it } < 6) return null
        // Solves once more when the last pass changed the mask, so the coefficients, residuals and
        // mask agree.
        if (active != previous) {
            sx = solveAxis(x, centers.map { it.first }, weights, active) ?: return null
            sy = solveAxis(x, centers.map { it.second }, weights, active) ?: return null
            residual = DoubleArray(unique.size) { index ->
                val t = x[index]
                val px = sx[0] + sx[1] * t + 0.5 * sx[2] * t * t
                val py = sy[0] + sy[1] * t + 0.5 * sy[2] * t * t
                ThreetwoMath.hypot(centers[index].first - px, centers[index].second - py)
            }
        }
        val inliers = residual.filterIndexed { index, _ -> active[index] }
        var mse = 0.0
        // rmse covers active rows only. inlierRatio is active rows over all unique frames, and
        // inlierFrames lists the active frames.
        for (value in inliers) mse += value * value
        return ParabolaFit(
            origin,
            sx[0], sx[1], sx[2],
            sy[0], sy[1], sy[2],
            sqrt(mse / inliers.size),
            active.count { it },
            unique.size,
            active.count { it }.toDouble() / active.size,
            unique.indices.filter { active[it] }.map { unique[it].frame },
        )
    }

    /**
     * Evaluates the fitted quadratic at a frame after shifting by originFrame. For example,
     * originFrame 100, y0 200, vy −4 and ay 0.5 at frame 104 give 200 − 16 + 4 = 188.
     */
    fun predict(fit: ParabolaFit, frame: Int): Pair<Double, Double> {
        val t = frame.toDouble() - fit.originFrame
        return Pair(
            fit.x0 + fit.vx * t + 0.5 * fit.ax * t * t,
            fit.y0 + fit.vy * t + 0.5 * fit.ay * t * t,
        )
    }

    /**
     * The derivative of predict. Vertical velocity is zero at t = −vy/ay, which is how apex frames
     * are computed in this object.
     */
    fun velocity(fit: ParabolaFit, frame: Int): Pair<Double, Double> {
        val t = frame.toDouble() - fit.originFrame
        return Pair(fit.vx + fit.ax * t, fit.vy + fit.ay * t)
    }

    /**
     * Uses the seed segment's own observed rows to check whether the path from frameBefore to
     * eventFrame crossed the rim centre line within half a rim width. It also estimates the
     * vertical velocity up to frameBefore, in rim heights per frame. The crossing test needs an
     * observed row at both frames.
     */
    private fun measuredRimInteraction(
        seed: RimSeed,
        rim: PixelBox,
        segment: List<PixelBox>,
    ): Pair<Boolean, Double?> {
        val rows = segment
            .filter {
                it.segmentId == seed.ballTrackId &&
                    !it.isPredicted &&
                    it.frame in (seed.frameBefore - 12)..(seed.eventFrame + 15)
            }
            .sortedBy { it.frame }
        // associateBy keeps the last row for each frame, so with duplicate frames the later row in
        // frame order is used.
        val observations = rows.associateBy { it.frame }
        val before = observations[seed.frameBefore]
        val event = observations[seed.eventFrame]
        val rimCenter = rim.center()
        var measuredHorizontalError = Double.POSITIVE_INFINITY
        if (before != null && event != null) {
            val previous = before.center()
            val current = event.center()
            // A positive denominator means the ball moved down between the two frames; upward or
            // flat motion leaves the error infinite.
            val denominator = current.second - previous.second
            // Interpolate where the ball crossed the rim's centre line between the two frames.
            if (denominator > 0.0 &&
                previous.second <= rimCenter.second &&
                rimCenter.second <= current.second
            ) {
                // t is the fraction of the way from the before centre to the event centre where y
                // reaches the rim centre. For example, y 180 then 220 with a rim centre at 200
                // gives t = 0.5 and an x halfway between.
                val t = (rimCenter.second - previous.second) / denominator
                val interpolatedX = previous.first + t * (current.first - previous.first)
                measuredHorizontalError = abs(interpolatedX - rimCenter.first) / rim.width
            }
        }
        // Velocity comes from at most the last six observed rows up to frameBefore; fewer than
        // three rows gives null.
        val velocity = rows
            .filter { it.frame <= seed.frameBefore }
            .takeLast(6)
            .let { measuredRimInteractionVelocity(rim, it) }
        // The first check fails only for infinity, so a missing or non-crossing pair counts as not
        // crossed. Otherwise the crossing must be within 0.5 rim widths.
        return Pair(
            abs(measuredHorizontalError) <= Double.MAX_VALUE && measuredHorizontalError <= 0.5,
            velocity?.second,
        )
    }

    /**
     * Computes the least-squares slope of cx and cy against frame: the sum of centred frame times
     * value, divided by the sum of squared centred frames. The slopes are normalised to rim widths
     * and rim heights per frame. It returns null for fewer than three rows or when all rows share
     * one frame.
     */
    private fun measuredRimInteractionVelocity(
        rim: PixelBox,
        rows: List<PixelBox>,
    ): Pair<Double, Double>? {
        if (rows.size < 3) return null
        val frames = rows.map { it.frame.toDouble() }
        val averageFrame = frames.average()
        var variance = 0.0
        var dx = 0.0
        var dy = 0.0
        for (row in rows) {
            val f = row.frame.toDouble() - averageFrame
            variance += f * f
            dx += row.cx * f
            dy += row.cy * f
        }
        if (variance <= 1e-9) return null
        return Pair(dx / variance / rim.width, dy / variance / rim.height)
    }

    /**
     * Scores how steadily the seed segment's observed rows fall within 15 frames of the event.
     * Acceptance needs four things: the seed within half a rim width horizontally, a gap of at
     * most 12 frames, at least 10 rows, and at least 90% of steps moving down.
     */
    private fun localCrossingEvidence(
        seed: RimSeed,
        ballTracks: List<PixelBox>,
    ): LocalCrossing {
        val rows = ballTracks
            .filter { it.segmentId == seed.ballTrackId && !it.isPredicted && abs(it.frame - seed.eventFrame) <= 15 }
            .sortedBy { it.frame }
        val ys = rows.map { it.cy }
        // With zero or one row there are no steps, and the ratio is 0.
        val monotonic = if (ys.size <= 1) 0.0 else {
            val differences = ys.zipWithNext { a, b -> b - a }
            differences.count { it > 0.0 }.toDouble() / differences.size
        }
        val seedPlaneProximity = max(0.0, 1.0 - seed.seedHorizontalError / 0.5)
        // The weights are 0.45 for plane proximity, 0.35 for monotonicity and 0.2 for row count.
        // For example, a horizontal error of 0.25, a ratio of 0.95 and 12 rows give 0.225 + 0.3325
        // + 0.16 = 0.7175.
        val score = seedPlaneProximity * 0.45 + monotonic * 0.35 + min(1.0, rows.size / 15.0) * 0.2
        return LocalCrossing(
            accepted = seed.seedHorizontalError <= 0.5 &&
                seed.gap <= 12 &&
                rows.size >= 10 &&
                monotonic >= 0.90,
            observations = rows.size,
            monotonicRatio = monotonic,
            score = score,
        )
    }

    /**
     * Compares the ball's measured width with the rim width over frames from 8 before to 4 after
     * the row. It uses rows with confidence of at least 0.25 whose measured centre is within one
     * rim width of the rim centre and one rim height of the rim top edge. One ratio is kept per
     * frame: the last row seen for that frame.
     */
    fun rimScaleEvidence(
        row: PixelBox,
        rim: PixelBox,
        segment: List<PixelBox>,
    ): RimScaleEvidence {
        val rimCenter = rim.center()
        val ratiosByFrame = linkedMapOf<Int, Double>()
        for (track in segment) {
            if (track.frame !in (row.frame - 8)..(row.frame + 4) ||
                track.confidence < 0.25
            ) continue
            val observed = measurement(track)
            val center = observed.center()
            if (abs(center.first - rimCenter.first) <= rim.width &&
                abs(center.second - rim.y1) <= rim.height
            ) {
                ratiosByFrame[track.frame] = observed.width / rim.width
            }
        }
        // Compatibility fails only when at least three frames qualify and their median ratio
        // reaches 1.0, a ball at least as wide as the rim.
        val ratio = if (ratiosByFrame.isEmpty()) null else ThreetwoMath.median(ratiosByFrame.values.sorted())
        // Too few observations near the rim cannot rule the ball out.
        val compatible = ratiosByFrame.size < 3 || (ratio ?: 0.0) < 1.0
        return RimScaleEvidence(
            compatible = compatible,
            medianBallRimWidthRatio = ratio,
            observationFrames = ratiosByFrame.keys.sorted(),
        )
    }

    /**
     * Detects a short observed arc whose apex lies within the rim box before the
     * event, returning its key frames, or an empty map if there is none.
     */
    fun observedShortTurn(
        rows: List<PixelBox>,
        eventIndex: Int,
        rim: PixelBox,
    ): Map<String, Int> {
        // The window takes up to 24 rows before and 4 after the event index. It then keeps rows
        // within the same frame range with confidence of at least 0.25.
        val event = rows[eventIndex]
        val window = rows
            .subList(max(0, eventIndex - 24), min(eventIndex + 4, rows.lastIndex) + 1)
            .filter { it.frame in (event.frame - 24)..(event.frame + 4) && it.confidence >= 0.25 }
            .map { measurement(it) }
        // Any jump of more than 8 frames splits the window, and only rows from the last split
        // onward are used.
        val discontinuities = window.indices.drop(1)
            .filter { window[it].frame - window[it - 1].frame > 8 }
        val local = if (discontinuities.isNotEmpty()) {
            window.subList(discontinuities.last(), window.size)
        } else {
            window
        }
        // The apex is the highest row (smallest cy) at or before the event frame.
        val apex = local.filter { it.frame <= event.frame }.minByOrNull { it.cy } ?: return emptyMap()
        val rimWidth = rim.width
        val rimHeight = rim.height
        val apexCenter = apex.center()
        // An apex at the event frame itself is rejected.
        if (apex.frame >= event.frame) return emptyMap()
        // The apex centre must lie inside the rim box vertically and within one rim width of the
        // rim centre horizontally.
        if (apexCenter.second < rim.y1 ||
            apexCenter.second > rim.y2 ||
            abs(apexCenter.first - rim.center().first) > rimWidth
        ) return emptyMap()
        val before = local.filter { it.frame < apex.frame }
        val after = local.filter { it.frame > apex.frame }
        val apexHeight = apex.height
        // Each side of the apex needs three rows. The after side may include rows up to 4 frames
        // past the event.
        if (before.size < 3 || after.size < 3) return emptyMap()
        // The first row must sit lower than the apex by at least the ball height and at least half
        // a rim height. The last row must sit at least half a ball height lower than the apex. For
        // example, a 10 px ball and a 30 px rim need a 15 px rise.
        if (before.first().cy - apexCenter.second < max(apexHeight, rimHeight * 0.5) ||
            after.last().cy - apexCenter.second < apexHeight * 0.5
        ) return emptyMap()
        // After the apex the ball must keep falling; total upward movement stays small.
        val upward = (listOf(apex) + after)
            .zipWithNext { a, b -> b.cy - a.cy }
            .filter { it < 0.0 }
            .sumOf { -it }
        // For example, a 10 px ball allows at most 2 px of summed upward steps from the apex
        // onward.
        if (upward > apexHeight * 0.2) return emptyMap()
        val gapped = local
            .zipWithNext()
            .any { (a, b) -> b.frame - a.frame > 8 }
        if (gapped) return emptyMap()
        val maxResidual = rimWidth * 0.5
        // The residual limit is half a rim width. The arc must have positive ay, stay within that
        // rmse and keep 80% of its rows as inliers.
        val segmentFit = fitTimeParabola(local, maxResidual) ?: return emptyMap()
        if (segmentFit.ay <= 0.0 || segmentFit.rmse > maxResidual ||
            segmentFit.inlierRatio < 0.8
        ) return emptyMap()
        // The earliest row within 90 frames before the event is taken from the full rows list, not
        // only from the local arc.
        val observationStart = rows
            .filter { it.frame in (event.frame - 90)..event.frame }
            .minOfOrNull { it.frame } ?: event.frame
        return mapOf(
            "apex_frame" to apex.frame,
            "start_frame" to local.first().frame,
            "last_support_frame" to local.last().frame,
            "segment_observation_start_frame" to observationStart,
        )
    }

    /**
     * Checks that the fit's apex is backed by inlier observations at or before the event on both
     * sides. Each side needs at least two rows, spanning minSideFrames frames from the apex. The
     * rise and the fall must each reach half the median ball height, floored at 2 px before
     * halving.
     */
    fun observedArcSupported(
        rows: List<PixelBox>,
        fit: ParabolaFit,
        eventFrame: Int,
        minSideFrames: Int = 4,
    ): Boolean {
        if (fit.ay <= 0.0) return false
        // The apex frame is where vy + ay t is zero, and it may be fractional.
        val apex = fit.originFrame - fit.vy / fit.ay
        val observations = uniqueFrames(observed(rows)).map { measurement(it) }
        val support = observations.filter { it.frame <= eventFrame && it.frame in fit.inlierFrames }
        val rising = support.filter { it.frame <= apex }
        // A row exactly at the apex counts on both sides.
        val falling = support.filter { it.frame >= apex }
        if (rising.size < 2 || falling.size < 2) return false
        val minSpan = minSideFrames.toDouble()
        if (apex - rising.first().frame < minSpan || falling.last().frame - apex < minSpan) return false
        // Both sides of the apex must show real vertical movement.
        val rise = rising.first().cy - rising.last().cy
        val fall = falling.last().cy - falling.first().cy
        val threshold = max(2.0, ThreetwoMath.median(support.map { it.height })) * 0.5
        return rise >= threshold && fall >= threshold
    }

    /**
     * Builds a complete flight for an event. It starts from the seed segment's rows and, while the
     * arc is unsupported, prepends the best earlier segment that ends at most maxGap frames before
     * the current start. The final fit over all chained rows must have positive ay, an rmse within
     * maxResidual, and agree with the seed near the event. Points are then produced for every
     * frame, from the first observation to the last one no more than 4 frames after the event.
     */
    fun connectFlight(
        eventFrame: Int,
        segmentId: Int,
        ballTracks: List<PixelBox>,
        lookback: Int = 90,
        maxGap: Int = 24,
        maxResidual: Double = 22.0,
    ): FlightPath? {
        // Only rows from lookback frames before the event to 4 frames after it are considered, for
        // every segment.
        val segments = ballTracks
            .filter { it.frame in (eventFrame - lookback)..(eventFrame + 4) }
            .groupBy { it.segmentId }
        val seed = segments[segmentId].orEmpty().filter { it.frame <= eventFrame + 4 }
        // At least four observed seed rows are needed before any fitting.
        if (observed(seed).size < 4) return null
        val chain = mutableListOf(segmentId)
        val tail = seed.toMutableList()
        var tailStart = observed(seed).minOfOrNull { it.frame } ?: eventFrame
        val seedFit = fitTimeParabola(seed)
        // The seed alone is enough when its fit exists, agrees with the seed near the event and
        // shows a supported arc.
        var supported = seedFit != null && fitSupportsEventSeed(eventFrame, segmentId, seed, seedFit) &&
            observedArcSupported(seed, seedFit, eventFrame)
        // Prepend earlier segments until the joined rows show a full observed arc.
        while (!supported) {
            val candidates = mutableListOf<FlightChoice>()
            for ((candidateId, rows) in segments) {
                if (candidateId in chain) continue
                val observations = observed(rows)
                if (observations.size < 4) continue
                val outgoingEnd = observations.maxOf { it.frame }
                // gap counts the missing frames between the candidate's last observation and the
                // tail's first. For example, ending at 40 with the tail starting at 45 gives a gap
                // of 4. An overlapping candidate gives a negative gap and is skipped.
                val gap = tailStart - outgoingEnd - 1
                if (gap !in 0..maxGap) continue
                // Each candidate is fitted together with the whole tail, so every step re-checks
                // all joined rows.
                val fit = fitTimeParabola(rows + tail) ?: continue
                if (fit.ay <= 0.0 || fit.rmse > maxResidual || fit.inlierRatio < 0.72) continue
                if (!fitSupportsEventSeed(eventFrame, segmentId, seed, fit)) continue
                val lastPoint = observations.maxBy { it.frame }
                val predicted = predict(fit, outgoingEnd)
                val endpointError = ThreetwoMath.hypot(predicted.first - lastPoint.cx, predicted.second - lastPoint.cy)
                // The score adds 0.15 times how far the joint fit misses the candidate's last
                // point, 0.25 per missing frame, and the rmse. For example, 10 px, a gap of 4 and
                // an rmse of 6 give 1.5 + 1 + 6 = 8.5.
                val score = endpointError * 0.15 + (gap * 0.25 + fit.rmse)
                candidates += FlightChoice(score, candidateId, rows, fit)
            }
            // The loop stops when no segment qualifies, and whatever has been chained goes on to
            // the final fit.
            val best = candidates.minByOrNull { it.score } ?: break
            // Chosen segments end before the current tail and are prepended, so the chain runs in
            // time order and ends with the seed.
            chain.add(0, best.segmentId)
            tail.addAll(best.rows)
            tailStart = observed(best.rows).minOfOrNull { it.frame } ?: tailStart
            // best.fit was computed on exactly the new tail, so it is reused for the support
            // check.
            supported = observedArcSupported(tail, best.fit, eventFrame)
        }
        // The fit is recomputed with the default residual limit, and its ay sign, rmse and seed
        // agreement are checked again.
        val fit = fitTimeParabola(tail) ?: return null
        if (fit.ay <= 0.0 || fit.rmse > maxResidual ||
            !fitSupportsEventSeed(eventFrame, segmentId, seed, fit)
        ) return null
        val rowMap = uniqueFrames(observed(tail)).associateBy { it.frame }
        val startFrame = rowMap.keys.minOrNull() ?: eventFrame
        // The path runs from the chain's first observed frame to the last observed frame no more
        // than 4 past the event.
        val endFrame = rowMap.keys.filter { it <= eventFrame + 4 }.maxOrNull() ?: eventFrame
        // Every frame in range gets a fitted point. Frames with an observation also carry the
        // measurement position and observation id and are marked observed.
        val points = (startFrame..endFrame).map { frame ->
            val point = predict(fit, frame)
            val row = rowMap[frame]
            FlightPoint(
                frame,
                point.first,
                point.second,
                if (row != null) "observed" else "interpolated",
                row?.let { measurement(it).cx },
                row?.let { measurement(it).cy },
                row?.observationId.orEmpty(),
            )
        }
        // The apex frame is rounded from originFrame − vy/ay, and the path is marked complete.
        return FlightPath(
            fit, points, chain, startFrame, endFrame,
            round(fit.originFrame - fit.vy / fit.ay).toInt(),
            true,
            "complete",
        )
    }

    /**
     * Fits one parabola to the given rows without chaining and returns it as a partial path. It
     * needs six observed frames, positive ay, an rmse of at most 22, 72% inliers, and a last
     * observation no earlier than 4 frames before the event.
     */
    private fun partialFlight(
        eventFrame: Int,
        segmentIds: List<Int>,
        rows: List<PixelBox>,
        reason: String,
    ): FlightPath? {
        val observations = uniqueFrames(observed(rows))
        if (observations.size < 6) return null
        val fit = fitTimeParabola(observations) ?: return null
        if (fit.ay <= 0.0 || fit.rmse > 22.0 || fit.inlierRatio < 0.72) return null
        val startFrame = observations.first().frame
        val endFrame = observations.last().frame
        if (endFrame < eventFrame - 4) return null
        val points = (startFrame..endFrame).map { frame ->
            val point = predict(fit, frame)
            // The lookup finds at most one row, because uniqueFrames left one row per frame.
            val row = observations.firstOrNull { it.frame == frame }
            FlightPoint(
                frame,
                point.first,
                point.second,
                if (observations.any { it.frame == frame }) "observed" else "interpolated",
                row?.let { measurement(it).cx },
                row?.let { measurement(it).cy },
                row?.observationId.orEmpty(),
            )
        }
        return FlightPath(
            fit, points, segmentIds, startFrame, endFrame,
            round(fit.originFrame - fit.vy / fit.ay).toInt(),
            false,
            "partial",
            reason,
        )
    }

    /**
     * Tries every suffix of the seed observations that keeps at least six rows and keeps those
     * whose partial path forms a complete arc. It returns the one with the highest inliers minus
     * 0.75 × rmse; for example, 14 inliers at an rmse of 4 score 11.
     */
    private fun bestPartialSuffix(
        eventFrame: Int,
        segmentId: Int,
        seedObservations: List<PixelBox>,
    ): FlightPath? {
        val candidates = mutableListOf<Pair<Double, FlightPath>>()
        for (start in 0..max(0, seedObservations.size - 6)) {
            val path = partialFlight(
                eventFrame, listOf(segmentId), seedObservations.drop(start),
                "partial_seed_segment_suffix",
            )
            if (path != null && completeArc(path, eventFrame)) {
                candidates += Pair(path.fit.inliers - path.fit.rmse * 0.75, path)
            }
        }
        return candidates.maxByOrNull { it.first }?.second
    }

    /**
     * Connects the flight for an event and, when possible, narrows it to the
     * shortest segment suffix or seed-segment suffix that still forms a complete arc.
     */
    fun connectFlightWithSuffix(
        eventFrame: Int,
        segmentId: Int,
        ballTracks: List<PixelBox>,
    ): FlightPath? {
        // First route, when a full connected flight exists. Shorter tails of its segment chain are
        // tried, starting with the seed alone, and the first that forms a complete arc with an
        // inlier ratio of at least 0.9 and an rmse of at most 10 replaces it.
        connectFlight(eventFrame, segmentId, ballTracks)?.let { full ->
            for (suffixLength in 1 until full.segmentIds.size) {
                val suffixIds = full.segmentIds.takeLast(suffixLength).toSet()
                val suffixRows = ballTracks.filter { it.segmentId in suffixIds }
                val suffix = connectFlight(eventFrame, segmentId, suffixRows)
                if (suffix == null ||
                    !completeArc(suffix, eventFrame) ||
                    suffix.fit.inlierRatio < 0.9 ||
                    suffix.fit.rmse > 10.0
                ) continue
                val droppedIds = full.segmentIds.dropLast(suffixLength)
                // droppedRows counts every row of the dropped segments in ballTracks, not only
                // rows inside the flight window.
                val droppedRows = if (ballTracks.isEmpty()) 0 else {
                    ballTracks.count { it.segmentId in droppedIds }
                }
                return suffix.copy(
                    evidenceComplete = true,
                    evidenceStatus = "complete",
                    evidenceReason = "minimal_complete_segment_suffix",
                    droppedSegmentIds = droppedIds,
                    repairedSegmentRows = droppedRows,
                )
            }
            // If no shorter tail qualifies, the full chain is returned.
            return full.copy(evidenceComplete = true, evidenceStatus = "complete", evidenceReason = "full_segment")
        }

        // Second route, when no full flight connects: work from the seed segment's own unique
        // observed frames in the 90-frame window.
        val seedRows = ballTracks
            .filter { it.segmentId == segmentId && it.frame in (eventFrame - 90)..(eventFrame + 4) }
        val seedObservations = uniqueFrames(observed(seedRows))

        // A seed of 2 to 11 rows is first joined with an earlier segment. If that gives nothing
        // and the seed has fewer than 12 rows, only a partial fit of the seed remains.
        recoverShortSeedPredecessor(eventFrame, segmentId, ballTracks, seedObservations)?.let { return it }
        if (seedObservations.size < 12) {
            return partialFlight(eventFrame, listOf(segmentId), seedObservations, "partial_observed_flight")
        }
        // With 12 or more rows, a seed that starts at the frame top is tried with a trimmed
        // predecessor segment.
        recoverTopBoundaryPredecessor(eventFrame, segmentId, ballTracks, seedObservations)
            ?.let { return it }

        val candidates = mutableListOf<Quad>()
        // Each window drops start leading rows and keeps at least 12. A window qualifies with an
        // apex at least 4 frames after its start and 4 before the event, an rmse of at most 10 and
        // an inlier ratio of at least 0.9.
        for (start in 1..(seedObservations.size - 12)) {
            val rows = seedObservations.subList(start, seedObservations.size)
            val fit = fitTimeParabola(rows) ?: continue
            if (fit.ay <= 0.0) continue
            val windowStart = rows.first().frame
            val apex = round(fit.originFrame - fit.vy / fit.ay).toInt()
            val rising = apex - windowStart >= 4
            val descending = eventFrame - apex >= 4
            if (rising && descending && !(fit.rmse > 10.0) && !(fit.inlierRatio < 0.9)) {
                // start is the later of the window's first frame and its first inlier frame.
                val visibleStart = fit.inlierFrames.minOrNull() ?: windowStart
                candidates += Quad(
                    score = fit.inliers - fit.rmse * 0.75,
                    start = max(windowStart, visibleStart),
                    index = start,
                    fit = fit,
                )
            }
        }
        // Without a qualifying window, the best partial suffix is returned instead.
        val best = candidates.maxByOrNull { it.score } ?: return bestPartialSuffix(eventFrame, segmentId, seedObservations)
        var repairStart = best.start
        // Extend only continuous observed frames that already confirm the complete arc.
        val tolerance = max(12.0, best.fit.rmse * 2.0)
        var expectedFrame = repairStart - 1
        for (row in seedObservations.asReversed()) {
            if (row.frame >= repairStart) continue
            if (expectedFrame - row.frame > 2) break
            val predicted = predict(best.fit, row.frame)
            if (ThreetwoMath.hypot(row.cx - predicted.first, row.cy - predicted.second) > tolerance) break
            repairStart = row.frame
            expectedFrame = row.frame - 1
        }
        // Seed-segment rows before repairStart are removed and connectFlight is rerun. Other
        // segments stay, so chaining can still prepend them.
        val repairedTracks = ballTracks.filter { row ->
            row.segmentId != segmentId || row.frame >= repairStart
        }
        val repaired = connectFlight(eventFrame, segmentId, repairedTracks) ?: return bestPartialSuffix(eventFrame, segmentId, seedObservations)
        // repairedSegmentRows counts the seed rows cut before repairStart.
        return repaired.copy(
            evidenceComplete = true,
            evidenceStatus = "complete",
            evidenceReason = "seed_segment_suffix",
            repairedSegmentRows = seedObservations.count { it.frame < repairStart },
            seedSegmentRows = seedObservations.size,
        )
    }

    /**
     * Handles a seed whose first row touches the frame top. An earlier segment that also ends at
     * the top edge, at most 24 frames before the seed starts, has its leading rows removed one
     * more at a time, and connectFlight is rerun each time. A trim is accepted when it gives a
     * complete arc with an inlier ratio of at least 0.9, an rmse of at most 10 and at least 12
     * inliers.
     */
    private fun recoverTopBoundaryPredecessor(
        eventFrame: Int,
        segmentId: Int,
        ballTracks: List<PixelBox>,
        seedObservations: List<PixelBox>,
    ): FlightPath? {
        if (seedObservations.isEmpty() || !touchesTopBoundary(seedObservations.first())) return null
        val boundary = seedObservations.first().frame
        val candidates = mutableListOf<Triple<Int, Double, FlightPath>>()
        val predecessors = ballTracks
            .filter { it.frame in (eventFrame - 90) until boundary }
            .groupBy { it.segmentId }
        for ((predecessorId, predecessorRows) in predecessors) {
            if (predecessorId == segmentId) continue
            val predecessor = uniqueFrames(observed(predecessorRows))
            if (predecessor.size < 4) continue
            val gap = boundary - predecessor.last().frame - 1
            if (gap !in 0..24 || !touchesTopBoundary(predecessor.last())) continue
            // removeCount runs from 1 to size − 4, so at least four predecessor rows remain; for
            // example, seven rows allow removing 1 to 3.
            for (removeCount in 1 until predecessor.size - 3) {
                val cutoff = predecessor[removeCount].frame
                // Rerun the chain solver with this predecessor's leading rows removed.
                val merged = ballTracks.filter {
                    it.segmentId != predecessorId || it.frame >= cutoff
                }
                val repaired = connectFlight(eventFrame, segmentId, merged)
                if (repaired != null &&
                    completeArc(repaired, eventFrame) &&
                    !(repaired.fit.inlierRatio < 0.9) &&
                    !(repaired.fit.rmse > 10.0) &&
                    repaired.fit.inliers >= 12
                ) {
                    val suffix = repaired.copy(
                        evidenceComplete = true,
                        evidenceStatus = "complete",
                        evidenceReason = "top_boundary_predecessor_suffix",
                        repairedSegmentRows = removeCount,
                    )
                    candidates += Triple(removeCount, repaired.fit.rmse, suffix)
                    // Keep the shortest removed prefix for this predecessor.
                    break
                }
            }
        }
        // Prefer the fewest removed rows, then the lowest residual.
        return candidates
            .minWithOrNull(compareBy<Triple<Int, Double, FlightPath>> { it.first }.thenBy { it.second })
            ?.third
    }

    /**
     * The arc is complete when ay is positive and the rounded apex is at least 4 frames after the
     * start and 4 before the event. For example, start 100, apex 108 and event 115 pass.
     */
    private fun completeArc(path: FlightPath, eventFrame: Int): Boolean =
        path.fit.ay > 0.0 &&
            path.apexFrame - path.startFrame >= 4 &&
            eventFrame - path.apexFrame >= 4

    /**
     * For a seed of 2 to 11 observed rows, tries each earlier segment that ends up to 24 frames
     * before the seed. Its leading rows are dropped in turn while at least three remain, and the
     * joined rows are fitted as a partial flight. Arcs that complete are scored by inliers minus
     * 0.75 × rmse. One with at least 12 rows, an rmse of at most 10 and an inlier ratio of at
     * least 0.9 is relabelled complete.
     */
    private fun recoverShortSeedPredecessor(
        eventFrame: Int,
        segmentId: Int,
        ballTracks: List<PixelBox>,
        seedObservations: List<PixelBox>,
    ): FlightPath? {
        if (seedObservations.size !in 2 until 12) return null
        val boundary = seedObservations.first().frame
        val predecessors = ballTracks
            .filter { it.frame in (eventFrame - 90) until boundary }
            .groupBy { it.segmentId }
        val candidates = mutableListOf<Pair<Double, FlightPath>>()
        for ((predecessorId, rows) in predecessors) {
            if (predecessorId == segmentId) continue
            val predecessor = uniqueFrames(observed(rows))
            if (predecessor.size < 3) continue
            val gap = boundary - predecessor.last().frame - 1
            if (gap !in 0..24) continue
            for (start in 0..(predecessor.size - 3)) {
                val chainRows = predecessor.drop(start) + seedObservations
                val path = partialFlight(
                    eventFrame, listOf(predecessorId, segmentId), chainRows,
                    "partial_short_seed_predecessor",
                )
                if (path != null && completeArc(path, eventFrame)) {
                    val score = path.fit.inliers - path.fit.rmse * 0.75
                    val accepted = if (chainRows.size >= 12 &&
                        path.fit.rmse <= 10.0 &&
                        path.fit.inlierRatio >= 0.9
                    ) {
                        path.copy(
                            evidenceComplete = true,
                            evidenceStatus = "complete",
                            evidenceReason = "short_seed_predecessor",
                        )
                    } else {
                        path
                    }
                    candidates += Pair(score, accepted)
                }
            }
        }
        // The highest score wins whether or not it was relabelled complete.
        return candidates.maxByOrNull { it.first }?.second
    }

    /**
     * Runs the shot classifier and keeps only results marked make, carrying over frame, seed,
     * flight, score and method.
     */
    fun classifyMakes(
        seeds: List<RimSeed>,
        balls: List<PixelBox>,
        rims: List<PixelBox>,
    ): List<ClassifiedMake> =
        classifyShotCandidates(seeds, balls, rims)
            .filter { it.result == "make" }
            .map { ClassifiedMake(it.frame, it.seed, it.flight, it.score, it.method) }

    /**
     * Confirms a make from either the fitted parabola or the local crossing
     * evidence near the rim; either may be vetoed by the measured checks below.
     */
    fun e91MakeClassifier(
        seed: RimSeed,
        ballTracks: List<PixelBox>,
        rim: PixelBox,
    ): E91Decision {
        val path = connectFlight(seed.eventFrame, seed.ballTrackId, ballTracks, lookback = 90)
        val direct = localCrossingEvidence(seed, ballTracks)
        // measuredRim.first says whether the observed rows crossed the rim line within half a
        // width. second is the entry vertical velocity in rim heights per frame, or null.
        val measuredRim = measuredRimInteraction(seed, rim, ballTracks)
        val parabolaDecision = if (path != null) {
            confirmMake(seed.eventFrame, path, rim)
        } else {
            // Without a flight the parabola route is rejected, so only the local crossing can
            // confirm.
            MakeConfirm("rejected_no_parabola", 0.0, seed.eventFrame, listOf("no_flight"))
        }
        // Both routes require the seed to be within half a rim width horizontally.
        val nearRimPlane = seed.seedHorizontalError <= 0.5
        val parabolaHasMeasuredInteraction =
            parabolaDecision.status == "confirmed_make" && nearRimPlane
        val crossingHasMeasuredInteraction =
            direct.accepted && nearRimPlane
        val reasons = mutableListOf<String>()
        // Veto for the local route: there is no flight, and the measured rows did not cross within
        // half a rim width.
        if (crossingHasMeasuredInteraction &&
            !parabolaHasMeasuredInteraction &&
            path == null &&
            !measuredRim.first
        ) {
            reasons += "local_without_flight_or_measured_crossing"
        }
        val entryVelocityY = measuredRim.second
        // Veto for the parabola route: the measured approach must descend at least 0.025 rim
        // heights per frame, while an unknown velocity does not veto. For example, 0.5 px per
        // frame with a 30 px rim gives 0.017 and rejects.
        if (parabolaHasMeasuredInteraction &&
            entryVelocityY != null &&
            entryVelocityY < 0.025
        ) {
            reasons += "insufficient_measured_descent"
        }
        // Any veto rejects, whichever route passed. When both routes pass, the method is parabola.
        val confirmed =
            (parabolaHasMeasuredInteraction || crossingHasMeasuredInteraction) &&
            reasons.isEmpty()
        val method = when {
            parabolaHasMeasuredInteraction -> "parabola"
            crossingHasMeasuredInteraction -> "observed_local_crossing"
            else -> "rejected_make"
        }
        val score = if (parabolaHasMeasuredInteraction) parabolaDecision.makeScore else direct.score
        return E91Decision(confirmed, score, method, path)
    }

    /**
     * Scores a flight from its fitted points between 10 frames before and 4 after the event. It
     * considers points above and below the rim centre, the downward crossing of the rim centre
     * line nearest the rim centre horizontally, fit quality, and whether the apex comes before
     * that crossing. The result is confirmed_make only when no reason is recorded.
     */
    fun confirmMake(
        eventFrame: Int,
        flight: FlightPath,
        rim: PixelBox,
        maxHorizontalError: Double = 0.3,
        allowStaleEvidence: Boolean = false,
    ): MakeConfirm {
        val center = rim.center()
        val rimWidth = rim.width
        val rimHeight = rim.height
        val rimX = center.first
        val rimY = center.second
        val support = flight.points.filter { it.frame in (eventFrame - 10)..(eventFrame + 4) }
        // above needs a point more than a quarter rim height over the centre; below needs one more
        // than 5% of a height under it.
        val above = support.filter { it.y < rimY - 0.25 * rimHeight }
        val below = support.filter { it.y > rimY + 0.05 * rimHeight }
        // Downward crossings of the rim line: (normalised horizontal error, x, frame).
        val horizontalError = support.windowed(2).mapNotNull { (a, b) ->
            if (a.y >= rimY || b.y < rimY || b.y <= a.y) return@mapNotNull null
            // Interpolates x at the rim centre y; for example, y 190 to 210 with a rim y of 200
            // gives t = 0.5. The 1e-6 floor only guards the division.
            val t = (rimY - a.y) / max(b.y - a.y, 1e-6)
            val x = a.x + t * (b.x - a.x)
            Triple(abs(x - rimX) / rimWidth, x, b.frame)
        }.minByOrNull { it.first } ?: Triple(Double.POSITIVE_INFINITY, 0.0, eventFrame)
        val entryFrame = horizontalError.third
        // An infinite error gives 0; otherwise the value is exp(−2 × error), so 0.1 widths gives
        // 0.82.
        val rimCompatibility = if (abs(horizontalError.first) <= Double.MAX_VALUE) {
            exp(-2.0 * horizontalError.first)
        } else {
            0.0
        }
        val fitScore = flight.fit.inlierRatio * exp(-flight.fit.rmse / 20.0)
        // The weights sum to 1. For example, an error of 0.1 gives 0.287, an inlier ratio of 0.9
        // at an rmse of 6 (fitScore 0.667) gives 0.167, and above, below and apex before entry add
        // 0.40, for about 0.85, above the 0.55 floor.
        val score = 0.35 * rimCompatibility +
            0.25 * fitScore +
            0.15 * (if (above.isNotEmpty()) 1.0 else 0.0) +
            0.15 * (if (below.isNotEmpty()) 1.0 else 0.0) +
            0.10 * (if (flight.apexFrame < entryFrame) 1.0 else 0.0)

        val observedSupport = support.filter { it.status == "observed" }
        // Observed points are counted from 8 frames before up to the entry frame, and from 1 to 8
        // frames after it. Each side needs one in strict mode.
        val beforeObserved =
            observedSupport.count { it.frame in (entryFrame - 8)..entryFrame }
        val afterObserved =
            observedSupport.count { it.frame in (entryFrame + 1)..(entryFrame + 8) }
        val reasons = mutableListOf<String>()
        if (above.isEmpty()) reasons += "no_above"
        if (below.isEmpty()) reasons += "no_below"
        if (horizontalError.first > maxHorizontalError) reasons += "horizontal_error"
        if (flight.fit.ay <= 0.0) reasons += "non_parabolic"
        if (score < 0.55) reasons += "low_state_score"
        // Fit-quality and observation gates are skipped in relaxed mode.
        if (!allowStaleEvidence) {
            if (flight.fit.rmse > 12.0) reasons += "fit_rmse"
            if (flight.fit.inlierRatio < 0.8) reasons += "fit_inlier_ratio"
            if (beforeObserved < 1) reasons += "observed_before_crossing"
            if (afterObserved < 1) reasons += "observed_after_crossing"
        }
        return MakeConfirm(
            if (reasons.isEmpty()) "confirmed_make" else "rejected_make",
            score,
            entryFrame,
            reasons,
        )
    }

    /**
     * For each seed whose rim id has a rim box, passes ball rows from 90 frames before to 15 after
     * the event to ThreetwoPassage.confirmMake, or all balls if that window is empty. The decision
     * is packed into a ClassifiedShot. Seeds whose rim id has no box are dropped.
     */
    fun classifyShotCandidates(
        seeds: List<RimSeed>,
        balls: List<PixelBox>,
        rims: List<PixelBox>,
        evidenceGap: Double = 30.0,
        context: List<PixelBox>? = null,
    ): List<ClassifiedShot> {
        val rimsByLocalId = rims.groupBy { it.localTrackId }
            .mapValues { (_, observations) -> observations.maxByOrNull { it.confidence }!! }
        // A RimObservationIndex is built only when context rows are given; otherwise null is
        // passed on.
        val gapIndex = context?.let { RimObservationIndex(it) }
        return seeds.mapNotNull { seed ->
            val rim = rimsByLocalId[seed.rimId] ?: return@mapNotNull null
            val nearby = balls.filter { row ->
                row.frame in (seed.eventFrame - 90)..(seed.eventFrame + 15)
            }
            val decision = ThreetwoPassage.confirmMake(
                seed,
                if (nearby.isEmpty()) balls else nearby,
                rim,
                gapIndex,
                evidenceGap,
            )
            // An approach candidate is never emitted as a make on its own.
            val approachChallenger = seed.seedRoute == "rim_approach_candidate"
            ClassifiedShot(
                frame = seed.eventFrame,
                seed = seed,
                flight = decision.flight,
                score = decision.score,
                method = if (approachChallenger && decision.confirmed) {
                    "approach_without_crossing"
                } else {
                    decision.method
                },
                result = if (decision.confirmed && !approachChallenger) "make" else "miss",
                resultMethod = "candidate_observed_passage_gate",
                hasEntry = decision.hasEntry,
                motionConflict = decision.motionConflict,
                confirmationFrame = decision.confirmationFrame,
                observedPath = decision.observedPath,
            )
        }
    }

    /**
     * Starts from the baseline list. Each supplemental shot either matches the nearest shot on the
     * same rim within tolerance frames or is appended. Because appended shots join merged, a later
     * supplemental shot can match one of them. A matched shot replaces its target only when the
     * target is a miss and the candidate is a make with an entry and a motionConflict equal to
     * false; otherwise it is discarded.
     */
    fun mergeShotEventCandidates(
        baseline: List<ClassifiedShot>,
        supplemental: List<ClassifiedShot>,
        tolerance: Int = 30,
    ): List<ClassifiedShot> {
        val merged = baseline.toMutableList()
        for (candidate in supplemental) {
            val timeline = merged.withIndex()
                .filter { (_, observed) ->
                    observed.seed.rimId == candidate.seed.rimId &&
                        abs(observed.frame - candidate.frame) <= tolerance
                }
                .minByOrNull { (_, observed) ->
                    abs(observed.frame - candidate.frame)
                }
            if (timeline == null) {
                merged += candidate
                continue
            }
            val baselineIndex = timeline.index
            val baselineEvent = merged[baselineIndex]
            // A confirmed approach make with entry and no motion conflict upgrades
            // the nearest baseline miss on the same rim.
            if (baselineEvent.result == "miss" &&
                candidate.result == "make" &&
                candidate.hasEntry &&
                candidate.motionConflict == false
            ) {
                merged[baselineIndex] = candidate.copy(
                    resultMethod = "make_upgrade",
                    baselineFrame = baselineEvent.frame,
                )
            }
        }
        // sortedBy is stable, so shots on the same frame keep insertion order.
        return merged.sortedBy { it.frame }
    }

    /**
     * Maps a partial missed flight to a later complete make within the frame gap
     * whose formation segments include all of the miss's formation segments.
     */
    fun findSupersededFlightEvents(
        shots: List<ClassifiedShot>,
        paths: List<Pair<FlightPath?, BallTrackAlignment?>>,
        maxFrameGap: Int = 45,
    ): Map<Int, Int> {
        // Keys and values are indexes into shots, and shots and paths are read as parallel lists.
        val successors = mutableMapOf<Int, Int>()
        for (index in shots.indices) {
            val shot = shots[index]
            // Shots without both a flight and an alignment at the same index are skipped.
            val flight = paths.getOrNull(index)?.first ?: continue
            val alignment = paths.getOrNull(index)?.second ?: continue
            if (shot.result != "miss" || flight.evidenceStatus != "partial") continue
            // Formation segments come from the alignment's targetSegmentIds when aligned,
            // otherwise from the flight's own segment ids.
            val formation = if (alignment.status == "aligned") {
                alignment.targetSegmentIds.toSet()
            } else {
                flight.segmentIds.toSet()
            }
            if (formation.isEmpty()) continue
            for (later in index + 1 until shots.size) {
                val successor = shots[later]
                // The scan stops at the first later shot more than maxFrameGap frames ahead, so
                // only shots before it in list order are considered.
                if (successor.frame - shot.frame > maxFrameGap) break
                val successorFlight = paths.getOrNull(later)?.first ?: continue
                val successorAlignment = paths.getOrNull(later)?.second ?: continue
                if (successor.result != "make" || successorFlight.evidenceStatus != "complete") {
                    continue
                }
                // The successor's flight must start no later than the miss's flight.
                if (successorFlight.startFrame > flight.startFrame) continue
                val successorFormation = if (successorAlignment.status == "aligned") {
                    successorAlignment.targetSegmentIds.toSet()
                } else {
                    successorFlight.segmentIds.toSet()
                }
                // The first later make whose formation contains every segment of the miss's
                // formation is recorded. For example, a miss with {−3} is superseded by a make
                // with {−5, −3}.
                if (formation.all { it in successorFormation }) {
                    successors[index] = later
                    break
                }
            }
        }
        return successors
    }

    /**
     * Both seed sets are classified with the same evidence gap and context rows before merging.
     */
    fun classifyPool(
        balls: List<PixelBox>,
        rims: List<PixelBox>,
        evidenceGap: Double = 30.0,
        context: List<PixelBox>? = null,
    ): List<ClassifiedShot> {
        // Crossing seeds form the baseline; approach seeds can only add or upgrade events.
        val passage = rimSeeds(balls, rims)
        val approachCandidates = rimApproachSeeds(balls, rims)
        return mergeShotEventCandidates(
            classifyShotCandidates(passage, balls, rims, evidenceGap, context),
            classifyShotCandidates(approachCandidates, balls, rims, evidenceGap, context),
        )
    }

    /**
     * Clusters the 1000 most confident rim boxes greedily, in descending confidence. A box joins
     * the first cluster whose first member's centre is within 1.5 times that member's larger side,
     * with a floor of 8 px. Otherwise it starts a new cluster while fewer than maxClusters exist,
     * and after that it is dropped. Each cluster becomes one confidence-weighted mean box with
     * frame 0, label rim and localTrackId numbered from 1 in creation order.
     */
    fun clusterRims(rows: List<PixelBox>, maxClusters: Int = 4, minConfidence: Double = 0.25): List<PixelBox> {
        val clusters = mutableListOf<MutableList<PixelBox>>()
        for (row in rows.filter { it.confidence >= minConfidence }.sortedByDescending { it.confidence }.take(1000)) {
            val center = row.center()
            val matchIndex = clusters.indexOfFirst { cluster ->
                val representative = cluster[0]
                // For example, a 40x20 representative matches centres within 60 px.
                val scale = max(representative.width, max(representative.height, 8.0))
                ThreetwoMath.hypot(center.first - representative.cx, center.second - representative.cy) <= scale * 1.5
            }
            if (matchIndex >= 0) {
                clusters[matchIndex] += row
            } else if (clusters.size < maxClusters) {
                clusters += mutableListOf(row)
            }
        }
        return clusters.mapIndexed { index, cluster ->
            val weights = cluster.map { max(it.confidence, 0.05) }
            val total = weights.sum()
            // Confidence-weighted mean of one box coordinate.
            fun field(selector: (PixelBox) -> Double) =
                cluster.zip(weights).sumOf { (row, weight) -> weight * selector(row) } / total
            PixelBox(
                frame = 0,
                x1 = field { it.x1 },
                y1 = field { it.y1 },
                x2 = field { it.x2 },
                y2 = field { it.y2 },
                confidence = weights.sum() / weights.size,
                label = "rim",
                localTrackId = index + 1,
            )
        }
    }

    // Keeps recovered segments whose rows mostly do not coincide with tracked observations.
    fun removeDuplicateTracklets(recovered: List<PixelBox>, tracked: List<PixelBox>, maxDistance: Double = 25.0, maxObserved: Double = 0.6): List<PixelBox> {
        // Tracked centres are indexed by frame, so each recovered row is compared only with
        // observations from its own frame.
        val trackedCenters = observed(tracked).groupBy({ it.frame }, { it.center() })
        val kept = mutableListOf<PixelBox>()
        for (rows in recovered.groupBy { it.segmentId }.values) {
            val close = rows.count { row ->
                val center = row.center()
                trackedCenters[row.frame].orEmpty().any {
                    hypot(center.first - it.first, center.second - it.second) <= maxDistance
                }
            }
            // Segments are kept or dropped whole. For example, 5 close rows out of 10 is 0.5,
            // under the 0.6 default, so that segment is kept.
            if (close.toDouble() / rows.size < maxObserved) kept += rows
        }
        return kept
    }

    /**
     * Tests whether a fit passes near the seed segment's measured rows from 12 frames before to 4
     * after the event. A row supports the fit when the prediction is within the larger of its
     * width, its height and 4 px. The test passes if a row closest in time to the event supports
     * the fit, or if at least two rows do, and fails with no rows.
     */
    fun fitSupportsEventSeed(
        eventFrame: Int,
        segmentId: Int,
        seed: List<PixelBox>,
        fit: ParabolaFit,
    ): Boolean {
        val rows = seed
            .filter { it.segmentId == segmentId && it.frame in (eventFrame - 12)..(eventFrame + 4) }
        val observations = uniqueFrames(rows).map { measurement(it) }
        if (observations.isEmpty()) return false
        // Several rows can share the nearest distance, one on each side of the event.
        val nearestEventFrame = observations.minOf { abs(it.frame - eventFrame) }
        val supporting = observations.filter { observation ->
            val predicted = predict(fit, observation.frame)
            ThreetwoMath.hypot(predicted.first - observation.cx, predicted.second - observation.cy) <=
                max(4.0, max(observation.width, observation.height))
        }
        return supporting.any { abs(it.frame - eventFrame) == nearestEventFrame } ||
            supporting.size >= 2
    }

    /**
     * Decides whether two observations from different segments can belong to the
     * same ball, using shape support, size change, overlap conflicts, a joint
     * parabola fit or linear extrapolation between the segments.
     */
    fun sameBallBracket(
        left: PixelBox,
        right: PixelBox,
        segments: Map<Int, List<PixelBox>>,
        rimWidth: Double,
    ): Boolean {
        val leftId = left.segmentId
        val rightId = right.segmentId
        // Rows of the same segment always count as the same ball.
        if (leftId == rightId) return true
        val leftFrame = left.frame
        val rightFrame = right.frame
        // The left row must be strictly earlier.
        if (rightFrame <= leftFrame) return false
        val leftRows = segments[leftId] ?: return false
        val rightRows = segments[rightId] ?: return false
        // Shape tags are gathered from each segment from 12 frames before left to 4 after right.
        // Two shared tags, checked after the size and conflict tests, are enough to link.
        val leftShapes = leftRows
            .filter { leftFrame - 12 <= it.frame && it.frame <= rightFrame + 4 && it.shapeSupport.isNotEmpty() }
            .map { it.shapeSupport }
            .toSet()
        val rightShapes = rightRows
            .filter { leftFrame - 12 <= it.frame && it.frame <= rightFrame + 4 && it.shapeSupport.isNotEmpty() }
            .map { it.shapeSupport }
            .toSet()
        // leftTail holds up to three measurement rows ending at the left frame, and rightHead up
        // to three starting at the right frame.
        val leftTail = leftRows
            .filter { leftFrame - 12 <= it.frame && it.frame <= leftFrame }
            .takeLast(3)
            .map { measurement(it) }
        val rightHead = rightRows
            .filter { rightFrame <= it.frame && it.frame <= rightFrame + 12 }
            .take(3)
            .map { measurement(it) }
        if (leftTail.isEmpty() || rightHead.isEmpty()) return false
        val leftWidth = ThreetwoMath.median(leftTail.map { it.width })
        val rightWidth = ThreetwoMath.median(rightHead.map { it.width })
        // As in tracklet linking, the size change is taken per frame, here with a 1.45 limit. A
        // width ratio of 1.5 over 2 frames gives 1.22 and passes; over 1 frame it fails.
        val scaleChange = max(leftWidth / rightWidth, rightWidth / leftWidth)
        val frames = (rightFrame - leftFrame).toDouble()
        if (scaleChange.pow(1.0 / frames) > 1.45) return false
        // Confident left rows near the bracket are indexed by frame for the overlap test; the
        // later row for a frame wins.
        val leftByFrame = LinkedHashMap<Int, PixelBox>()
        for (row in leftRows) {
            if (leftFrame - 4 <= row.frame && row.frame <= rightFrame + 4 && row.confidence >= 0.25) {
                leftByFrame[row.frame] = measurement(row)
            }
        }
        // Simultaneous, clearly separated detections mean two different balls.
        var conflicts = 0
        for (row in rightRows) {
            if (row.confidence < 0.25) continue
            val other = leftByFrame[row.frame] ?: continue
            val current = measurement(row)
            // Same-frame detections farther apart than the wider box count as a conflict, and two
            // conflicts reject the pair.
            if (hypot(current.cx - other.cx, current.cy - other.cy) > max(current.width, other.width)) {
                conflicts++
            }
        }
        if (conflicts >= 2) return false
        if ((leftShapes intersect rightShapes).size >= 2) return true
        // The remaining tests need at least two rows on each side.
        if (leftTail.size < 2 || rightHead.size < 2) return false
        // This holds only with three rows on each side. A joint parabola with an rmse within half
        // a rim width and 80% inliers then links them.
        if (leftTail.size + rightHead.size >= 6) {
            val maxResidual = rimWidth * 0.5
            val fit = fitTimeParabola(leftTail + rightHead, maxResidual)
            if (fit != null && fit.inlierRatio >= 0.8 && fit.rmse <= maxResidual) return true
        }
        val leftStart = leftTail.first().center()
        val leftEnd = leftTail.last().center()
        val rightStart = rightHead.first().center()
        val rightEnd = rightHead.last().center()
        // Linear velocities come from the first and last rows of each side, with spans floored at
        // one frame.
        val leftSpan = max(leftTail.last().frame - leftTail.first().frame, 1).toDouble()
        val rightSpan = max(rightHead.last().frame - rightHead.first().frame, 1).toDouble()
        val leftVx = (leftEnd.first - leftStart.first) / leftSpan
        val leftVy = (leftEnd.second - leftStart.second) / leftSpan
        val rightVx = (rightEnd.first - rightStart.first) / rightSpan
        val rightVy = (rightEnd.second - rightStart.second) / rightSpan
        // At least one side must be moving down; two rising or flat sides are rejected.
        if (max(leftVy, rightVy) <= 0.0) return false
        val scale = max(leftWidth, rightWidth)
        // forwardError carries the left velocity over the frame gap to the right start.
        // backwardError carries the right velocity back to the left end.
        val forwardError = hypot(
            rightStart.first - leftEnd.first - leftVx * frames,
            rightStart.second - leftEnd.second - leftVy * frames,
        )
        val backwardError = hypot(
            rightVx * frames + (leftEnd.first - rightStart.first),
            rightVy * frames + (leftEnd.second - rightStart.second),
        )
        // Both errors must stay within 0.2 ball widths per frame plus the larger of half a rim
        // width and the ball width. For example, a 20 px ball, a 60 px rim and 5 frames allow 20 +
        // 30 = 50 px.
        return max(forwardError, backwardError) <= scale * 0.2 * frames + max(rimWidth * 0.5, scale)
    }
}
