/*
 * Finds windows where a track was credited with the ball between a flight's start and apex, yet
 * the ball kept moving on undisturbed, and removes those credits. rejected groups each
 * track-and-segment's owner frames into windows and compares ball motion before, during and after
 * each window, measured relative to that person's box. It returns the windows whose motion looks
 * unbroken. filter takes that list and drops the matching owners from every snapshot whose frame
 * lies inside a window, so rejected feeds filter.
 */
package net.zaltalio.hoopclip.analysis

import kotlin.math.abs
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.roundToInt

internal object PassThroughContacts {
    /**
     * One rejected ownership window; start and end are its first and last owner frames, both
     * inclusive when filter applies it.
     */
    data class Contact(val trackId: Int, val segmentId: Int, val start: Int, val end: Int)

    /**
     * Output follows the first appearance of each track-and-segment pair in history, then window
     * order; an empty history, or too few ball and person samples around every window, yields an
     * empty list.
     */
    fun rejected(
        path: FlightPath,
        balls: List<PixelBox>,
        history: List<PossessionSnapshot>,
        people: List<PixelBox>,
        fps: Double,
    ): List<Contact> {
        /**
         * Allowed frame gap, scaled from 4 frames at 30 fps: 60 fps gives 8, 15 fps gives 2, and
         * very low rates still get 1.
         */
        val tolerance = max(1, (4 * fps / 30).roundToInt())
        val peopleByFrame = people.groupBy { it.frame }
        /**
         * Predicted ball positions are dropped so only observed detections on this path's segments
         * drive the motion tests.
         */
        val flightBalls = balls
            .filter { !it.isPredicted && it.segmentId in path.segmentIds }
            .map(ThreetwoTrajectory::measurement)
        val ballsBySegment = flightBalls.groupBy { it.segmentId }
        /**
         * Insertion-ordered so output order is stable; each key collects every frame that track
         * owned that segment.
         */
        val candidates = linkedMapOf<Pair<Int, Int>, MutableList<Int>>()
        /**
         * Only ownership from startFrame to apexFrame is examined, both bounds inclusive.
         */
        history.filter { it.frame in path.startFrame..path.apexFrame }.forEach { snapshot ->
            snapshot.ownersBySegment.filter { it.segmentId in path.segmentIds }.forEach { owner ->
                candidates.getOrPut(owner.trackId to owner.segmentId) { mutableListOf() }.add(snapshot.frame)
            }
        }

        val contacts = mutableListOf<Contact>()
        for ((candidate, rawFrames) in candidates) {
            val (trackId, segmentId) = candidate
            val segmentBalls = ballsBySegment[segmentId].orEmpty().sortedBy { it.frame }
            // Group the sorted owner frames into windows split by gaps larger than the tolerance.
            val windows = mutableListOf<MutableList<Int>>()
            // Duplicates are dropped first; with tolerance 4, frames 10, 12, 13, 20 give windows
            // [10, 12, 13] and [20], because 20 − 13 = 7.
            rawFrames.distinct().sorted().forEach { frame ->
                if (windows.isEmpty() || frame - windows.last().last() > tolerance) {
                    windows += mutableListOf(frame)
                } else {
                    windows.last() += frame
                }
            }
            for (window in windows) {
                val start = window.first()
                val end = window.last()
                // Widening by the tolerance lets the window pick up the ball just before and just
                // after the ownership frames.
                val coarse = segmentBalls.filter {
                    it.frame in (start - tolerance)..(end + tolerance)
                }
                // Ball centre becomes an offset from the owner's box centre in units of box
                // height, so near and far players compare alike; frames where that track has no
                // box are skipped.
                val ballSamples = coarse.mapNotNull { ball ->
                    val person = peopleByFrame[ball.frame]
                        ?.firstOrNull { it.localTrackId == trackId }
                        ?: return@mapNotNull null
                    val scale = person.height.toDouble()
                    Sample(
                        ball = ball,
                        person = person,
                        x = (ball.cx - person.cx) / scale,
                        y = (ball.cy - person.cy) / scale,
                    )
                }
                val contactSamples = ballSamples.filter { it.ball.frame in start..end }
                // A window needs a sample on each side and two inside, otherwise there is no
                // before/during/after motion to compare and the ownership is kept.
                val before = ballSamples.lastOrNull { it.ball.frame < start } ?: continue
                val after = ballSamples.firstOrNull { it.ball.frame > end } ?: continue
                if (contactSamples.size < 2) continue
                val seedBefore = contactSamples.first()
                val seedAfter = contactSamples.last()
                val referenceSamples = listOf(before) + contactSamples + after
                // Any gap wider than the tolerance between consecutive samples means the motion
                // was not seen closely enough, so the window is kept.
                val wellObserved = referenceSamples.zipWithNext().all { (first, second) ->
                    second.ball.frame - first.ball.frame <= tolerance
                }
                if (!wellObserved) continue

                fun velocity(from: Sample, to: Sample): Pair<Double, Double> {
                    // Velocities are in person heights per second: an x change of 0.2 over 2
                    // frames at 30 fps gives 0.2 × 15 = 3.
                    val perFrame = fps / max(1, to.ball.frame - from.ball.frame)
                    return ((to.x - from.x) * perFrame) to ((to.y - from.y) * perFrame)
                }
                val beforeVelocity = velocity(before, seedBefore)
                val contactVelocity = velocity(seedBefore, seedAfter)
                val afterVelocity = velocity(seedAfter, after)
                val path2d = contactSamples.zipWithNext().sumOf { (a, b) ->
                    hypot(b.x - a.x, b.y - a.y)
                }
                val displacement = hypot(seedAfter.x - seedBefore.x, seedAfter.y - seedBefore.y)
                // Straight-line distance over travelled distance inside the window; 1 means a
                // straight run, and the 1e-9 floor turns a motionless ball into 0 instead of a
                // division by zero.
                val directness = displacement / max(1e-9, path2d)
                fun norm(v: Pair<Double, Double>) = hypot(v.first, v.second)
                fun cosine(a: Pair<Double, Double>, b: Pair<Double, Double>): Double =
                    (a.first * b.first + a.second * b.second) / max(1e-9, norm(a) * norm(b))

                // True when the ball starts horizontally outside the person box and is moving
                // toward it.
                val ballHorizontalBeforeCorroboration =
                    (
                        before.ball.cx < before.person.x1 &&
                            beforeVelocity.first > 0.0
                        ) ||
                        (
                            before.ball.cx > before.person.x2 &&
                                beforeVelocity.first < 0.0
                            )
                // A reference frame with no matching snapshot counts as having no such ownership.
                val noSustainedTrackedOwnership = referenceSamples.none { sample ->
                    history.firstOrNull { it.frame == sample.ball.frame }
                        ?.rankedOwners
                        ?.any { owner ->
                            owner.trackId == trackId &&
                                owner.segmentId == segmentId &&
                                (
                                    owner.coreUpperBody ||
                                        owner.exclusiveCoreSupportFrames > 0 ||
                                        owner.ballPersonContactFraction > 0.0
                                    )
                        } == true
                }
                // Also requires the ball centre at smaller y than the person box's y1 on every
                // reference sample, and the ball's lower edge likewise inside the window.
                val ballHandoffBeforeCorroboration =
                    ballHorizontalBeforeCorroboration &&
                        noSustainedTrackedOwnership &&
                        referenceSamples.all { it.ball.cy < it.person.y1 } &&
                        contactSamples.all { it.ball.cy + it.ball.height / 2.0 < it.person.y1 }
                val shortBeforeIsCorroborated = abs(contactVelocity.first) > abs(contactVelocity.second) ||
                    ballHandoffBeforeCorroboration
                val supportedPath = listOf(norm(beforeVelocity), norm(contactVelocity), norm(afterVelocity))
                // Rejected when summed speeds reach 1.5 heights per second, direction cosines and
                // directness are all at least 0.85, and neither later speed drops below 65% of the
                // incoming one; an incoming 2.0 needs at least 1.3 during and after.
                val rejected = shortBeforeIsCorroborated &&
                    supportedPath.sum() >= 1.5 &&
                    minOf(
                        cosine(beforeVelocity, afterVelocity),
                        cosine(beforeVelocity, contactVelocity),
                        directness,
                    ) >= 0.85 &&
                    minOf(supportedPath[1], supportedPath[2]) >= supportedPath[0] * 0.65
                if (rejected) {
                    contacts += Contact(trackId, segmentId, start, end)
                }
            }
        }
        return contacts
    }

    fun filter(
        history: List<PossessionSnapshot>,
        contacts: List<Contact>,
    ): List<PossessionSnapshot> {
        // Each snapshot is replaced by a copy; the input list is not modified.
        return history.map { snapshot ->
            fun usable(trackId: Int, segmentId: Int): Boolean =
                contacts.none { it.trackId == trackId && it.segmentId == segmentId && snapshot.frame in it.start..it.end }

            val owners = snapshot.ownersBySegment.filter {
                usable(it.trackId, it.segmentId)
            }
            // Owner ids are rebuilt only from surviving per-segment owners, sorted and
            // de-duplicated; ownerTrackId becomes null once its track loses every segment.
            val trackIds = owners.map { it.trackId }.distinct().sorted()
            // rankedOwners is filtered by the same rule but does not feed the rebuilt id list.
            snapshot.copy(
                ownerTrackId = snapshot.ownerTrackId?.takeIf { it in trackIds },
                ownerTrackIds = trackIds,
                ownersBySegment = owners,
                rankedOwners = snapshot.rankedOwners.filter { usable(it.trackId, it.segmentId) },
            )
        }
    }

    /**
     * Pairs a ball detection with the owning person's box on the same frame, plus the normalised
     * offsets that every velocity and path measure uses.
     */
    private data class Sample(val ball: PixelBox, val person: PixelBox, val x: Double, val y: Double)
}
