/*
 * Looks for a ball flight that leaves the frame across the top edge and comes back, and turns the
 * two track segments into one flight path. linkTopBoundaryObservations scans confident,
 * non-predicted boxes just before the visible apex and groups them by segment. It pairs a segment
 * ending near the top with falling cy and one starting near the top with rising cy, and requires a
 * plausible frame gap and horizontal continuity. observationsFlight then gathers the linked
 * segments' boxes over the link's span and fits a time parabola.
 */
package net.zaltalio.hoopclip.analysis

import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.round as rint

object ThreetwoBoundaryLink {

    // Pairs a track leaving through the top edge with a track re-entering from it.
    fun linkTopBoundaryObservations(
        balls: List<PixelBox>,
        upward: PixelBox?,
        visibleApexFrame: Int,
        fps: Double,
    ): BoundaryObservationLink? {
        upward ?: return null
        // At 30 fps the window covers the 90 frames up to and including the apex frame.
        val observations = balls.filter {
            visibleApexFrame - rint(3 * fps).toInt() <= it.frame &&
                it.frame <= visibleApexFrame &&
                it.status != "predicted" &&
                it.confidence >= 0.25
        }
        val lines = observations.groupBy { it.segmentId }.mapValues { (_, boxes) -> boxes.sortedBy { it.frame } }
        val upwardWidth = max(upward.x2 - upward.x1, 1.0)
        val scored = mutableListOf<BoundaryObservationLink>()
        for ((upwardId, series) in lines) {
            // The re-entering segment needs four boxes, and its last box must lie within
            // round(fps/10) frames of the apex, which is three frames at 30 fps.
            if (series.size < 4 || visibleApexFrame - series.last().frame > rint(fps / 10.0).toInt()) continue
            val head = series.first()
            val headHeight = maxOf(head.y2 - head.y1, 2.0)
            // Its first box must start within two box heights of y = 0, with the height floored at
            // 2 pixels.
            if (head.y1 > 2.0 * headHeight) continue
            if (hypot(series.last().cx - upward.cx, series.last().cy - upward.cy) > 1.5 * upwardWidth) continue
            val firstFour = series.take(4)
            // Velocities come from the first four boxes in pixels per frame. The max with 1 avoids
            // dividing by zero when those boxes share a frame.
            val upwardVelocityX = (firstFour.last().cx - firstFour.first().cx) /
                max(firstFour.last().frame - firstFour.first().frame, 1)
            val upwardVelocityY = (firstFour.last().cy - firstFour.first().cy) /
                max(firstFour.last().frame - firstFour.first().frame, 1)
            if (upwardVelocityY <= 0.0) continue
            for ((outgoingId, outgoing) in lines) {
                if (outgoingId == upwardId || outgoing.size < 4) continue
                val tail = outgoing.last()
                val gap = head.frame - tail.frame
                // The outgoing segment must end at least two frames before the re-entry, leaving
                // at least one missing frame, and at most round(fps) frames before it.
                if (gap <= 1 || gap > rint(fps).toInt()) continue
                val tailHeight = maxOf(headHeight, tail.y2 - tail.y1)
                if (tail.y1 > 2.0 * tailHeight) continue
                val lastFour = outgoing.takeLast(4)
                val outgoingVelocityX = (lastFour.last().cx - lastFour.first().cx) /
                    max(lastFour.last().frame - lastFour.first().frame, 1)
                val outgoingVelocityY = (lastFour.last().cy - lastFour.first().cy) /
                    max(lastFour.last().frame - lastFour.first().frame, 1)
                // Outgoing cy must be falling. A negative product means the horizontal velocities
                // point opposite ways, while a zero velocity on either side passes.
                if (outgoingVelocityY >= 0.0 || outgoingVelocityX * upwardVelocityX < 0.0) continue
                // The horizontal shift across the gap must fit either track's velocity, within a ball height.
                val horizontalJump = head.cx - tail.cx
                val allowedLower = minOf(
                    outgoingVelocityX * gap,
                    upwardVelocityX * gap,
                )
                val allowedUpper = maxOf(
                    outgoingVelocityX * gap,
                    upwardVelocityX * gap,
                )
                // For example, velocities of 3 and 5 px/frame over a 4-frame gap allow a shift of
                // 12 to 20 pixels, which a 10-pixel height widens to 2 through 30.
                if (horizontalJump < allowedLower - tailHeight || horizontalJump > allowedUpper + tailHeight) continue
                // The link runs from the outgoing segment's first frame to the re-entering
                // segment's last frame, and the missing stretch runs from tail.frame + 1 to
                // head.frame - 1.
                scored += BoundaryObservationLink(
                    outgoing.first().frame,
                    series.last().frame,
                    listOf(outgoingId, upwardId),
                    tail.frame,
                    head.frame,
                    tail.frame + 1,
                    head.frame - 1,
                )
            }
        }
        // Two or more plausible pairs yield null, just as none does.
        return scored.singleOrNull()
    }

    fun observationsFlight(
        link: BoundaryObservationLink,
        balls: List<PixelBox>,
    ): FlightPath? {
        // The fit uses only the linked segments' boxes between the link's start and end frames,
        // with the same confidence and predicted filters as the search.
        val chain = balls
            .filter { it.segmentId in link.segmentIds.toSet() }
            .filter { it.status != "predicted" && it.confidence >= 0.25 }
            .filter { link.startFrame <= it.frame && it.frame <= link.endFrame }
            .sortedBy { it.frame }
        val parameters = ThreetwoTrajectory.fitTimeParabola(chain) ?: return null
        // minimumY receives the frame of the box with the smallest cy, not a y value. The evidence
        // is marked incomplete with status observations_only.
        val apex = chain.minByOrNull { it.cy } ?: return null
        return FlightPath(
            parameters = parameters,
            points = chain.map { FlightPoint(it.frame, it.cx, it.cy, "observed") },
            segmentIds = link.segmentIds,
            controlStartFrame = link.startFrame,
            controlEndFrame = link.endFrame,
            minimumY = apex.frame,
            evidenceComplete = false,
            evidenceStatus = "observations_only",
            evidenceReason = "top_boundary_observations",
        )
    }
}
