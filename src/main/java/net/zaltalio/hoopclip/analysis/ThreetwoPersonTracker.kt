/*
 * Follows people across video frames by matching each frame's detections to tracks whose boxes are
 * predicted with a Kalman filter, returning the boxes of confirmed tracks seen in that frame.
 * update splits detections by confidence and matches them first against active and lost tracks,
 * then against unconfirmed tracks. Leftover detections that survive a track-aware suppression
 * start new tracks. State carries from call to call in the tracked and lost lists, the id counter
 * and the buffered observations of unconfirmed tracks, so update must be called once per frame, in
 * frame order.
 */
package net.zaltalio.hoopclip.analysis

import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.absoluteValue
import kotlin.math.acos
import kotlin.math.max
import kotlin.math.min

class ThreetwoPersonTracker {
    companion object {
        /**
         * The corners come in a fixed order, and velocity entries use the same index for the same
         * corner.
         */
        private fun cornerPoints(box: PixelBox) = listOf(
            box.x1 to box.y1,
            box.x1 to box.y2,
            box.x2 to box.y1,
            box.x2 to box.y2,
        )
    }

    private val kf = XYWHKalman()

    /**
     * Holds both activated tracks and unconfirmed newborn ones, and is replaced wholesale at the
     * end of every update.
     */
    private var tracked = mutableListOf<Track>()

    /**
     * Unmatched tracks kept for at most 15 frames past their endFrame; they join the first
     * association so they can be refound.
     */
    private var lost = mutableListOf<Track>()

    /**
     * Incremented for every created track, so ids are not reused within one tracker.
     */
    private var nextId = 1

    /**
     * costMatrix reads it through angleDistance, so it must be set before any cost is computed in
     * update.
     */
    private var lastFrame = 0

    // Observations of tracks that are not yet confirmed, keyed by track id
    private val pendingObservations = mutableMapOf<Int, MutableList<PixelBox>>()

    /**
     * Reset on each update; after the call it holds the buffered boxes of newborn tracks confirmed
     * in that frame, each tagged with the confirmation frame.
     */
    var confirmedPrefix = emptyList<PixelBox>()
        private set

    fun update(frame: Int, detections: List<PixelBox>): List<PixelBox> {
        confirmedPrefix = emptyList()
        lastFrame = frame

        // Exactly 0.25 counts as high; anything below 0.1 is ignored for the whole frame.
        val high = detections.filter { it.confidence >= 0.25 }

        val low = detections.filter { it.confidence in 0.1..<0.25 }

        val trackedActive = tracked.filter {
            if (it.activated) true else {
                false
            }
        }
        val trackedNewborn = tracked.filter {
            if (it.activated) false else {
                true
            }
        }

        // Newborn (unconfirmed) tracks stay out of the first stage and only compete for leftover
        // high-confidence detections.
        val pool = trackedActive + lost

        // The predicted box takes its geometry from the predicted mean and every other field from
        // the track's previous box.
        val predictedPool = pool.map { t ->
            val st = kf.predict(t.mean, t.covariance)
            t.copy(mean = st.mean, covariance = st.covariance, box = boxFromMean(st.mean, t.box))
        }.toMutableList()

        val firstObs = high + low
        // If either side is empty, every pool index and every observation index is reported
        // unmatched.
        val (assignedTracked, remTracks, remObs) = if (predictedPool.isEmpty()) {
            Triple(
                emptyList<Pair<Int, Int>>(),
                predictedPool.indices.toList(),
                firstObs.indices.toList()
            )
        } else if (firstObs.isEmpty()) {
            Triple(
                emptyList<Pair<Int, Int>>(),
                predictedPool.indices.toList(),
                firstObs.indices.toList()
            )
        } else {
            val costs = costMatrix(predictedPool, firstObs)
            // Low-confidence detections are penalised in the first association
            for (col in high.size until firstObs.size) {
                for (row in costs.indices) costs[row][col] = min(1.0, costs[row][col] + 0.2)
            }
            val (m, remT, remD) = iterativeAssociate(costs, 0.7, 0.05)
            Triple(m, remT, remD)
        }

        val activated = mutableListOf<Track>()
        val refound = mutableListOf<Track>()
        val lostThisFrame = mutableListOf<Track>()

        assignedTracked.forEach { (ti, oi) ->
            val t = predictedPool[ti]
            // Matched LOST tracks go through reactivateTrack, which also resets their tracklet
            // length.
            if (t.state == TrackState.TRACKED) activated += applyTrack(t, firstObs[oi], frame)
            else refound += reactivateTrack(t, firstObs[oi], frame)
        }

        remTracks.forEach { ti ->
            val t = predictedPool[ti]
            // Tracks that were already LOST are not added again; their stored copy in lost is
            // handled with the others below.
            if (t.state != TrackState.LOST) {
                val lostTrack = t.copy(state = TrackState.LOST)
                lostThisFrame += lostTrack
            }
        }

        // Indices below high.size point at high detections because firstObs lists high before low;
        // unmatched low detections are dropped here.
        val highRem = remObs.filter { it < high.size }.map { firstObs[it] }

        val recovered = mutableListOf<Track>()
        val survivors: List<PixelBox>

        if (trackedNewborn.isNotEmpty() && highRem.isNotEmpty()) {
            val costs2 = costMatrix(trackedNewborn, highRem)
            val (m2, _, remDets) = iterativeAssociate(costs2, 0.7, 0.05)
            m2.forEach { (ti, oi) ->
                val n = trackedNewborn[ti]
                val newborn = applyTrack(n, highRem[oi], frame)
                // A newborn confirms on its third match, for example created at frame 10 and
                // matched at 11, 12 and 13, emitting the three buffered boxes from frames 10 to
                // 12; the frame-13 box is returned by update itself.
                if (newborn.activated) {
                    // Once confirmed, the observations collected so far are emitted
                    val toEmit = confirmedPrefix
                    val pending = pendingObservations.remove(newborn.id) ?: emptyList()
                    confirmedPrefix =
                        toEmit + pending.map { it.copy(trackConfirmationFrame = frame) }
                } else pendingObservations.getOrPut(newborn.id) { mutableListOf() }
                    .add(highRem[oi].copy(localTrackId = newborn.id))
                recovered += newborn
            }
            survivors = remDets.map { highRem[it] }
        } else {
            survivors = highRem
        }

        // Uses the previous frame's TRACKED tracks together with this frame's updated ones, so
        // both old and new boxes of a track can suppress a detection.
        val trackedForNMS = tracked.filter {
            if (it.state == TrackState.TRACKED) true else {
                false
            }
        } + activated
        val accepted = trackAwareNMS(
            trackedForNMS + recovered,
            survivors)
        // accepted has one flag per survivor in the same order; a kept survivor starts a track,
        // and unless it is frame 1 its first box is buffered.
        survivors.zip(accepted).forEach { (box, keep) ->
            if (keep) {
                val nt = activate(box, frame)
                activated.add(nt)
                if (!nt.activated) {
                    pendingObservations.getOrPut(nt.id) { mutableListOf() }
                        .add(box.copy(localTrackId = nt.id))
                }
            }
        }

        // A newborn track that matched nothing this frame is absent here and from nextLost, so it
        // ends.
        val linked = (activated + refound + recovered)

        val nextTracked = linked.toMutableList()

        val nextLost = mutableListOf<Track>()

        (lostThisFrame + lost).forEach { lostTrack ->
            if (nextTracked.any { it.id == lostTrack.id }) return@forEach

            if (frame - lostTrack.endFrame <= 15) {
                val newLostTrack = lostTrack.copy(state = TrackState.LOST)
                nextLost += newLostTrack
            }
        }
        tracked = nextTracked.unique().toMutableList()

        lost = nextLost.unique().toMutableList()

        // Drops buffers of tracks that ended or confirmed, keeping only unconfirmed tracks updated
        // in this frame.
        val nonActivatedTracks = tracked.filter {
            if (it.activated) false else {
                it.frameId == frame
            }
        }
        val nonActivatedIds = nonActivatedTracks.map { it.id }.toSet()
        pendingObservations.keys.retainAll(nonActivatedIds)

        return tracked.filter { if (it.activated) it.frameId == frame else false }.map {
            it.box.copy(frame = frame, label = "human", localTrackId = it.id)
        }
    }

    // Repeatedly matches mutual row/column minima below a threshold that is lowered each round
    private fun iterativeAssociate(
        dist: Array<DoubleArray>,
        threshold: Double,
        scoreDecay: Double,
    ): Triple<List<Pair<Int, Int>>, List<Int>, List<Int>> {
        // Returns the matched (row, column) pairs, then the unmatched rows and unmatched columns.
        val t = dist.size
        val d = dist.firstOrNull()?.size ?: 0
        if (t == 0 || d == 0) return Triple(
            emptyList(),
            (0 until t).toList(),
            (0 until d).toList()
        )
        // Works on a copy so the caller's matrix is left unchanged.
        val baseCost = dist.map { row -> row.copyOf() }.toTypedArray()
        val matches = mutableListOf<Pair<Int, Int>>()
        var currentThreshold = threshold
        while (true) {
            // Ties resolve to the lowest index because the comparison is strict.
            val trackMins = IntArray(t) { r ->
                (1 until d).fold(0) { a, b ->
                    if (baseCost[r][b] < baseCost[r][a]) b else a
                }
            }
            val detMins = IntArray(d) { c ->
                (1 until t).fold(0) { a, b ->
                    if (baseCost[b][c] < baseCost[a][c]) b else a
                }
            }
            val round = mutableListOf<Pair<Int, Int>>()
            for (tr in 0 until t) {
                val dt = trackMins[tr]
                // Example: for [[0.2,0.5],[0.3,0.6]], round one matches (0,0); row 0 and column 0
                // become infinite, and round two matches (1,1) since 0.6 < 0.65.
                if (detMins[dt] == tr && baseCost[tr][dt] < currentThreshold) round += tr to dt
            }
            // Each round either matches a pair and blocks its row and column or ends the loop, so
            // there are at most min(t, d) rounds.
            if (round.isEmpty()) break
            matches += round
            round.forEach { (tr, dt) ->
                for (c in 0 until d) baseCost[tr][c] = Double.POSITIVE_INFINITY
                for (r in 0 until t) baseCost[r][dt] = Double.POSITIVE_INFINITY
            }
            currentThreshold -= scoreDecay
        }
        val matchedTracks = matches.map { it.first }.toSet()
        val unmatchedTracks = (0 until t).filter { it !in matchedTracks }
        val matchedDets = matches.map { it.second }.toSet()
        val unmatchedDets = (0 until d).filter { it !in matchedDets }
        return Triple(matches, unmatchedTracks, unmatchedDets)
    }

    private fun costMatrix(tracks: List<Track>, detections: List<PixelBox>) =
        Array(tracks.size) { ti ->
            DoubleArray(detections.size) { di ->
                val (iouD, ctD) = ThreetwoMath.hmIoUDistance(
                    tracks[ti].box,
                    detections[di],
                )
                val iou = iouD.toDouble()
                val cd = ctD.toDouble()
                // Example: second distance 0.3, score 0.8, prevScore 0.7, confidence 0.6 gives 0.3
                // + 0.1 * 0.3 = 0.33 before the angle term.
                val c1 = cd + 0.1 * abs(
                    tracks[ti].score - tracks[ti].prevScore + tracks[ti].score - detections[di].confidence
                )
                val c = c1 + angleDistance(tracks[ti], detections[di], lastFrame) * 0.05
                // A pair whose first hmIoUDistance value is 0.1 or less costs 1.0, which no
                // association threshold lets through.
                if (iou <= 0.1) 1.0 else min(1.0, max(0.0, c))
            }
        }


    /**
     * Compares, for each corner, the direction from the track's box three frames back to the
     * detection with the stored corner velocity; each angle divided by PI lies in 0..1, and the
     * mean is scaled by confidence. A zero velocity gives acos(0), so 0.5 times confidence.
     */
    private fun angleDistance(track: Track, detection: PixelBox, frame: Int): Double {
        val predicted = cornerPoints(historyBox(track, frame, 3))
        val observed = cornerPoints(detection)
        return observed.indices.sumOf { i ->
            val dx = observed[i].first - predicted[i].first
            val dy = observed[i].second - predicted[i].second
            val norm = ThreetwoMath.hypot(dx, dy) + 1e-5
            acos(
                min(
                    1.0,
                    max(
                        -1.0, dx / norm * track.velocity[i].first + dy / norm * track.velocity[i].second
                    )
                )
            ).absoluteValue / PI
        } / 4 * detection.confidence
    }

    private fun trackAwareNMS(
        tracked: List<Track>,
        detections: List<PixelBox>,
    ): List<Boolean> {
        if (detections.isEmpty()) return emptyList()
        // A detection at exactly 0.25 confidence is never accepted.
        val accepted = detections.map { it.confidence > 0.25 }.toMutableList()
        if (tracked.isEmpty() && detections.size < 2) return accepted
        detections.forEachIndexed { i, d ->
            if (tracked.any { ThreetwoMath.iou(it.box, d) > 0.55 }) accepted[i] = false
        }
        // Greedy suppression in descending confidence, run after tracks have already removed
        // overlapping detections.
        detections.indices.sortedByDescending { detections[it].confidence }.forEach { i ->
            if (!accepted[i]) return@forEach
            detections.indices.forEach { j ->
                if (j != i && accepted[j] && ThreetwoMath.iou(
                        detections[i],
                        detections[j]
                    ) > 0.55
                ) accepted[j] = false
            }
        }
        return accepted
    }

    private fun activate(box: PixelBox, frame: Int): Track {
        val state = kf.initiate(box.xywh())
        // Only tracks created on frame 1 start activated; others need three matches.
        return Track(
            id = nextId++,
            box = box,
            mean = state.mean,
            covariance = state.covariance,
            score = box.confidence,
            prevScore = box.confidence,
            trackletLen = 0,
            state = TrackState.NEW,
            activated = frame == 1,
            frameId = frame,
            startFrame = frame,
            endFrame = frame,
            history = mutableListOf(frame to box),
            velocity = MutableList(4) { 0.0 to 0.0 }
        )
    }

    private fun applyTrack(track: Track, detection: PixelBox, frame: Int): Track {
        // The history and velocity lists are copied because data class copy would share them with
        // the input track.
        val updated = track.copy(
            history = MutableList(track.history.size) { i ->
                track.history[i]
            },
            velocity = MutableList(track.velocity.size) { i ->
                track.velocity[i]
            }
        )
        updated.frameId = frame
        updated.endFrame = frame
        updated.trackletLen += 1
        updated.prevScore = updated.score
        val st = kf.nsaUpdate(
            updated.mean, updated.covariance, detection.xywh(), detection.confidence
        )
        updated.mean = st.mean
        updated.covariance = st.covariance
        updated.box = detection
        updated.score = detection.confidence
        updated.history += (frame to detection)
        // Keeps only the four most recent entries, enough for the three lags read by historyBox.
        if (updated.history.size > 4) updated.history = updated.history.takeLast(4).toMutableList()
        // Runs after the current detection is in history, so a missing lag falls back to that
        // detection and adds zero.
        updated.velocity = cornerVelocity(updated, frame, detection).toMutableList()
        if (updated.state == TrackState.TRACKED || updated.trackletLen >= 3) {
            updated.state = TrackState.TRACKED
            updated.activated = true
        }
        return updated
    }

    private fun reactivateTrack(track: Track, detection: PixelBox, frame: Int): Track =
        applyTrack(track, detection, frame).copy(trackletLen = 0, state = TrackState.TRACKED, activated = true)

    /**
     * Averages unit corner directions over lags 1 to 3, each divided by its lag; steady rightward
     * motion gives (1 + 1/2 + 1/3) / 3 ≈ 0.61 on x.
     */
    private fun cornerVelocity(track: Track, frame: Int, detection: PixelBox): List<Pair<Double, Double>> {
        val vel = MutableList(4) { 0.0 to 0.0 }
        val cur = cornerPoints(detection)
        for (s in 1..3) {
            val old = cornerPoints(historyBox(track, frame, s))
            for (i in 0..3) {
                val vx = cur[i].first - old[i].first
                val vy = cur[i].second - old[i].second
                val n = ThreetwoMath.hypot(vx, vy) + 1e-5
                vel[i] = vel[i].first + vx / n / s to vel[i].second + vy / n / s
            }
        }
        return vel.map { it.first / 3 to it.second / 3 }
    }

    /**
     * Falls back to the newest history entry, then to the track's current box.
     */
    private fun historyBox(track: Track, frame: Int, lag: Int) =
        track.history.firstOrNull { it.first == frame - lag }?.second ?: track.history.lastOrNull()?.second
        ?: track.box

    /**
     * Reads the mean as centre x, centre y, width, height, the order xywh writes; width and height
     * floor at 2, so mean (100, 50, 1, 30) gives x from 99 to 101.
     */
    private fun boxFromMean(mean: DoubleArray, old: PixelBox): PixelBox {
        val w = max(2.0, mean[2])
        val h = max(2.0, mean[3])
        return old.copy(x1 = mean[0] - w / 2, y1 = mean[1] - h / 2, x2 = mean[0] + w / 2, y2 = mean[1] + h / 2)
    }

    // Keeps the last track per id, in list order
    private fun List<Track>.unique(): List<Track> {
        val seen = mutableSetOf<Int>()
        val result = mutableListOf<Track>()
        reversed().forEach { if (seen.add(it.id)) result += it }
        return result.reversed()
    }

    private fun PixelBox.xywh() = doubleArrayOf(cx, cy, width, height)

    data class Track(
        val id: Int,
        var box: PixelBox,
        var mean: DoubleArray,
        var covariance: DoubleArray,
        var score: Double,
        var prevScore: Double,
        var trackletLen: Int,
        var state: TrackState,
        var activated: Boolean,
        var frameId: Int,
        var startFrame: Int,
        var endFrame: Int,
        var history: MutableList<Pair<Int, PixelBox>>,
        var velocity: MutableList<Pair<Double, Double>>,
    )

    /**
     * NEW tracks become TRACKED after three matches; LOST tracks are unmatched ones kept for
     * possible reactivation.
     */
    enum class TrackState {
        NEW,
        TRACKED,
        LOST,
    }
}
