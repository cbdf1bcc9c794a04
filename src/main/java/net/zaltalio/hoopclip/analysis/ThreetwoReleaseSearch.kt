/*
 * Finds, for each person track, the one frame at which the ball most plausibly left that person,
 * and returns these picks sorted by score. candidates scans a frame window that ends before the
 * flight's apex. A frame is kept only when the person and an observed ball are both present, the
 * fitted vertical velocity is below -0.5, the ball lies close to the person's upper body by
 * handProxy, and the ball moves away over later frames. observedBall gives the ball position for
 * every frame examined, using flight points before raw detections.
 */
package net.zaltalio.hoopclip.analysis

import kotlin.math.exp
import kotlin.math.max
import kotlin.math.min

/** Ranks release frames of a ball flight for each person track. */
object ThreetwoReleaseSearch {
    /** Returns the ball at [frame]: a non-predicted flight point as a small box, else the first
    non-predicted ball detection that belongs to one of the flight's segments. */
    private fun observedBall(path: FlightPath, balls: List<PixelBox>, frame: Int): PixelBox? {
        // A flight point becomes an 8-pixel box with confidence 0.8, tagged with the last segment
        // id, or -1 when there is none. An empty status is reported as "observed".
        path.points.firstOrNull { it.frame == frame && it.status != "predicted" }?.let {
            return PixelBox(
                frame, it.x - 4.0, it.y - 4.0, it.x + 4.0, it.y + 4.0, 0.8,
                localTrackId = path.segmentIds.lastOrNull() ?: -1,
                status = it.status.ifEmpty { "observed" },
            )
        }
        // This fallback runs only when no non-predicted flight point exists at this frame.
        return balls.firstOrNull { !it.isPredicted && it.frame == frame && it.segmentId in path.segmentIds }
    }

    /** Rank possible release frames for each person track. */
    fun candidates(
        flight: FlightPath,
        people: List<PixelBox>,
        balls: List<PixelBox> = emptyList(),
    ): List<ReleaseCandidate> {
        val anchor = flight.startFrame
        val apex = flight.apexFrame
        val end = flight.endFrame
        // Example: start 40, apex 60, end 80 gives lower 22 and upper min(57, 75) = 57. Lower
        // never drops below frame 1.
        val lower = max(1, anchor - 18)
        val upper = min(apex - 3, end - 5)
        // A flight whose apex or end comes too soon after frame 1 gives an empty window and no
        // candidates.
        if (upper < lower) return emptyList()

        // Maps track id to frame to box. If a track has two boxes in one frame, associateBy keeps
        // the later one.
        val peopleByTrack = people.groupBy { it.localTrackId }.mapValues { it.value.associateBy { p -> p.frame } }
        val peopleByFrame = people.groupBy { it.frame }
        val candidates = mutableListOf<Triple<Int, Int, Double>>()

        for ((trackId, frames) in peopleByTrack) {
            var best: Pair<Int, Double>? = null
            for (frame in lower..upper) {
                val person = frames[frame] ?: continue
                val ball = observedBall(flight, balls, frame) ?: continue
                val velocity = ThreetwoTrajectory.velocity(flight.fit, frame)
                // Only frames whose fitted y-velocity is below -0.5 go on; the rising term negates
                // this value.
                if (velocity.second >= -0.5) continue
                val current = handProxy(Pair(ball.cx, ball.cy), person)
                // Frames where the ball is more than 0.80 person-heights from the hand region are
                // not contacts.
                if (current > 0.80) continue

                val later = mutableListOf<Double>()
                // Later frames run from frame+4 up to min(frame+15, apex). Skipping the first
                // three frames keeps the check clear of the contact itself.
                val futureEnd = min(frame + 16, apex + 1)
                for (futureFrame in (frame + 4) until futureEnd) {
                    val futurePerson = frames[futureFrame] ?: continue
                    val futureBall = observedBall(flight, balls, futureFrame) ?: continue
                    later += handProxy(Pair(futureBall.cx, futureBall.cy), futurePerson)
                }
                // At least three later samples are needed, so frames near the apex often drop out.
                if (later.size < 3) continue
                later.sort()
                // The 75th percentile is taken: 5 samples give index (4*0.75).toInt() = 3.
                val laterProxy = later[(((later.size - 1) * 0.75).toInt())]
                // Example: current 0.1 and later 0.55 give (0.45/0.90) = 0.5. No growth, or a
                // shrinking distance, gives 0.
                val separation = ThreetwoMath.clamp((laterProxy - current) / 0.90, 0.0, 1.0)
                // Current 0 gives 1.0, and the maximum allowed current of 0.8 gives about 0.09.
                val contactContinuity = exp(-3.0 * current)
                // Rising reaches 1.0 at a velocity of -20 or lower; for example, -10 gives 0.5.
                val rising = ThreetwoMath.clamp((-velocity.second) / 20, 0.0, 1.0)
                val localBallConfidences = (frame - 2..frame + 2).mapNotNull { f ->
                    observedBall(flight, balls, f)?.confidence
                }
                // This is the mean confidence over frames frame-2..frame+2 that have an observed
                // ball. Flight-point balls count as 0.8.
                val localBallSupport = if (localBallConfidences.isEmpty()) 0.0 else localBallConfidences.sum() / localBallConfidences.size
                val nearbyPeople = peopleByFrame[frame].orEmpty().filter { it.localTrackId != trackId }
                val observationQuality = EvidenceQuality.assessReleaseObservation(
                    ball, person, nearbyPeople, if (frame >= anchor) 1.0 else 0.55,
                ).releaseObservationQuality
                // Each frame before anchor costs 0.025. Ten frames early gives 0.75, and the
                // window's earliest frame, 18 before, gives exactly the 0.55 floor.
                val backwardPenalty = if (frame < anchor) max(0.55, 1.0 - (anchor - frame) * 0.025) else 1.0
                val score = (
                    contactContinuity * 0.40 +
                    separation * 0.30 +
                    rising * 0.20 +
                    localBallSupport * 0.10
                ) * (observationQuality * backwardPenalty)
                // The strict comparison means ties keep the earliest frame.
                if (best == null || score > best.second) best = Pair(frame, score)
            }
            best?.let { candidates += Triple(trackId, it.first, it.second) }
        }

        // sortedByDescending is stable, so tracks with equal scores keep their grouping order.
        return candidates.sortedByDescending { it.third }.map { ReleaseCandidate(it.first, it.second, it.third) }
    }

    /** Conservative geometric proxy for hands around the ball: distance from [point] to a
    region around the upper part of [person], relative to the person's height. */
    fun handProxy(point: Pair<Double, Double>, person: PixelBox): Double {
        // Height is floored at 1 so degenerate boxes cannot divide by zero.
        val h = max(person.y2 - person.y1, 1.0)
        // The region widens the box by 0.30h on each side and spans from 0.25h above the top to
        // 0.68h below it.
        val left = person.x1 - h * 0.30
        val right = person.x2 + h * 0.30
        val top = person.y1 - h * 0.25
        val bottom = person.y1 + h * 0.68
        // Each axis distance is 0 inside the region. Example: h 200 and a point 30 px right of the
        // widened edge give 30/200 = 0.15.
        val dx = max(max(left - point.first, 0.0), point.first - right)
        val dy = max(max(top - point.second, 0.0), point.second - bottom)
        return ThreetwoMath.hypot(dx, dy) / h
    }
}
