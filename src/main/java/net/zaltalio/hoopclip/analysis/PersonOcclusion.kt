/*
 * Scores how much a person's box is covered by other people's boxes in the same frame, and how a
 * ball box sits against person boxes. observe turns one box and its frame peers into an
 * Observation, using the worst overlap with another track, a detection score from confidence, and
 * a combined visibility. assessIdentityEndpoint samples the first or last frames of a track, calls
 * observe on each sample and averages the results with weights that favour the track's end.
 * observeBallContact measures the ball-person overlap and how much of it other people also cover.
 * The object keeps no state between calls.
 */
package net.zaltalio.hoopclip.analysis

import kotlin.math.sqrt

object PersonOcclusion {
    data class Observation(
        val state: String,
        val visibility: Double,
        val overlap: Double,
        val detection: Double,
        val isolation: Double,
    )

    data class IdentityEndpoint(
        val identityQuality: Double,
        val meanOverlapIou: Double,
        val terminalOverlapIou: Double,
        val meanDetectionQuality: Double,
        val sampleFrames: List<Int>,
    )

    data class BallContactObservation(
        val ballPersonContactFraction: Double,
        val ballSharedContactFraction: Double,
        val ballCenterShared: Boolean,
        val ballCenterCompetitorIds: List<Int>,
    )

    fun assessIdentityEndpoint(
        rows: List<PixelBox>,
        byFrame: Map<Int, List<PixelBox>>,
        side: String,
        config: PersonOcclusionConfig = PersonOcclusionConfig(),
    ): IdentityEndpoint {
        /**
         * After sorting by frame, "head" takes the earliest frames. Any other side value takes the
         * latest frames.
         */
        val sorted = rows.sortedBy { it.frame }
        val samples = if (side == "head") {
            sorted.take(config.endpointSamples)
        } else {
            sorted.takeLast(config.endpointSamples)
        }
        /**
         * With no rows, or endpointSamples of zero, the result has zero quality and detection,
         * overlap values of 1.0 and no frames.
         */
        if (samples.isEmpty()) {
            return IdentityEndpoint(0.0, 1.0, 1.0, 0.0, emptyList())
        }

        val observations = samples.map { box ->
            observe(box, byFrame[box.frame].orEmpty(), config)
        }
        /**
         * With 3 samples the linear weights are 1,2,3. For "head" they are reversed to 3,2,1, so
         * the earliest sample, nearest the track start, counts most. The weight sum is 6.
         */
        val linearWeights = samples.indices.map { index -> index + 1 }
        val weights = if (side == "head") linearWeights.reversed() else linearWeights
        val weightSum = weights.sum().toDouble()
        // Weighted mean over the samples; samples nearer the endpoint weigh more.
        fun endpointMean(selector: (Observation) -> Double): Double {
            return observations.zip(weights).sumOf { (observation, weight) ->
                weight.toDouble() * selector(observation)
            } / weightSum
        }
        /**
         * Takes the two samples closest to the endpoint, or one if only one exists, and averages
         * them without weights.
         */
        val terminal = if (side == "head") {
            observations.take(2)
        } else {
            observations.takeLast(2)
        }

        return IdentityEndpoint(
            identityQuality = endpointMean { it.visibility },
            meanOverlapIou = endpointMean { it.overlap },
            terminalOverlapIou = terminal.map { it.overlap }.average(),
            meanDetectionQuality = endpointMean { it.detection },
            sampleFrames = samples.map { it.frame },
        )
    }

    /**
     * Returns intersection over union of the two boxes. Each area and the union are floored at 1,
     * so degenerate boxes never divide by zero. Example: two 10x10 boxes offset 5 in x give
     * intersection 50 and union 150, so IoU is 1/3.
     */
    fun bboxIou(left: PixelBox, right: PixelBox): Double {
        val x1 = maxOf(left.x1, right.x1)
        val y1 = maxOf(left.y1, right.y1)
        val x2 = minOf(left.x2, right.x2)
        val y2 = minOf(left.y2, right.y2)
        val intersection = maxOf(0.0, x2 - x1) * maxOf(0.0, y2 - y1)
        val leftArea = maxOf(1.0, left.height * left.width)
        val rightArea = maxOf(1.0, right.height * right.width)
        return intersection / maxOf(1.0, leftArea + rightArea - intersection)
    }

    fun observe(
        person: PixelBox,
        peers: List<PixelBox>,
        config: PersonOcclusionConfig = PersonOcclusionConfig(),
    ): Observation {
        // Takes the highest IoU against peers with a different localTrackId, so the person's own
        // box in the list is ignored. With no other peers the overlap is 0.
        val overlap = peers
            .filter { it.localTrackId != person.localTrackId }
            .maxOfOrNull { bboxIou(person, it) }
            ?: 0.0
        // The 1e-6 floor keeps the division defined when the two thresholds are equal or reversed.
        val dynamicRange = (config.contaminatedOverlapIou - config.cleanOverlapIou).coerceAtLeast(1e-6)
        // Isolation falls linearly from 1 at cleanOverlapIou to 0 at contaminatedOverlapIou.
        // Example: clean 0.1, contaminated 0.5 and overlap 0.3 give 1 - 0.5 = 0.5.
        val isolation = 1.0 - ((overlap - config.cleanOverlapIou) / dynamicRange).coerceIn(0.0, 1.0)
        // Maps confidence 0.20 to 0 and 0.95 to 1, so 0.575 gives 0.5.
        val detection = ((person.confidence - 0.20) / 0.75).coerceIn(0.0, 1.0)
        // Thresholds are checked from the top down. An overlap equal to the contaminated threshold
        // is "contaminated", and one equal to the clean threshold is "clean".
        val state = when {
            overlap >= config.contaminatedOverlapIou -> "contaminated"
            overlap > config.cleanOverlapIou -> "overlapping"
            else -> "clean"
        }
        // Visibility is the geometric mean of detection and isolation. For example, 0.5 and 0.5
        // give 0.5, and either one at zero gives zero.
        return Observation(
            state = state,
            visibility = sqrt((detection * isolation).coerceAtLeast(0.0)),
            overlap = overlap,
            detection = detection,
            isolation = isolation,
        )
    }

    fun observeBallContact(ball: PixelBox, person: PixelBox, peers: List<PixelBox>): BallContactObservation {
        // When the raw width and height are positive and the raw centre is finite, the ball box is
        // rebuilt from the raw centre and size. Otherwise the ball's x1..y2 corners are used. All
        // four coordinates check the same condition.
        val bx1 = if (ball.rawWidth > 0.0 && ball.rawHeight > 0.0 &&
            ball.rawCenterX.isFinite() && ball.rawCenterY.isFinite()
        ) ball.rawCenterX - ball.rawWidth / 2.0 else ball.x1
        val by1 = if (ball.rawWidth > 0.0 && ball.rawHeight > 0.0 &&
            ball.rawCenterX.isFinite() && ball.rawCenterY.isFinite()
        ) ball.rawCenterY - ball.rawHeight / 2.0 else ball.y1
        val bx2 = if (ball.rawWidth > 0.0 && ball.rawHeight > 0.0 &&
            ball.rawCenterX.isFinite() && ball.rawCenterY.isFinite()
        ) ball.rawCenterX + ball.rawWidth / 2.0 else ball.x2
        val by2 = if (ball.rawWidth > 0.0 && ball.rawHeight > 0.0 &&
            ball.rawCenterX.isFinite() && ball.rawCenterY.isFinite()
        ) ball.rawCenterY + ball.rawHeight / 2.0 else ball.y2
        val ballCenterX = (bx1 + bx2) / 2.0
        val ballCenterY = (by1 + by2) / 2.0
        // This is the intersection of the ball and the person box. Peer coverage below is clipped
        // to this region.
        val ix1 = maxOf(bx1, person.x1)
        val iy1 = maxOf(by1, person.y1)
        val ix2 = minOf(bx2, person.x2)
        val iy2 = minOf(by2, person.y2)
        val ballPersonOverlap = maxOf(0.0, ix2 - ix1) * maxOf(0.0, iy2 - iy1)

        data class Rect(
            val x1: Double,
            val y1: Double,
            val x2: Double,
            val y2: Double,
        )

        // Collects other-track peers whose box contains the ball centre, with edges counted as
        // inside.
        var centerCompetitors = mutableListOf<Int>()
        val competitorRectangles = mutableListOf<Rect>()
        for (peer in peers) {
            if (peer.localTrackId == person.localTrackId) {
                continue
            }
            if (peer.x1 <= ballCenterX && ballCenterX <= peer.x2 &&
                peer.y1 <= ballCenterY && ballCenterY <= peer.y2
            ) {
                centerCompetitors += peer.localTrackId
            }
            // Part of the ball-person intersection that this peer also covers.
            val peerOverlapX1 = maxOf(ix1, peer.x1)
            val peerOverlapY1 = maxOf(iy1, peer.y1)
            val peerOverlapX2 = minOf(ix2, peer.x2)
            val peerOverlapY2 = minOf(iy2, peer.y2)
            if (peerOverlapX2 > peerOverlapX1 && peerOverlapY2 > peerOverlapY1) {
                competitorRectangles += Rect(
                    peerOverlapX1,
                    peerOverlapY1,
                    peerOverlapX2,
                    peerOverlapY2,
                )
            }
        }

        // Sweeps the union area of the competitor rectangles along x. Each strip between
        // consecutive distinct x edges merges the y ranges of the rectangles spanning it, so
        // overlapping peers are not counted twice.
        val xBreakpoints = competitorRectangles
            .flatMap { listOf(it.x1, it.x2) }
            .distinct()
            .sorted()
        var competitorOverlap = 0.0
        // With no rectangles, lastIndex is -1 and is raised to 0, so the loop does not run and the
        // overlap stays 0.
        for (index in 0 until maxOf(xBreakpoints.lastIndex, 0)) {
            val xLeft = xBreakpoints[index]
            val xRight = xBreakpoints[index + 1]
            val activeIntervals = competitorRectangles
                .filter { it.x1 < xRight && it.x2 > xLeft }
                .map { Pair(it.y1, it.y2) }
            var coveredHeight = 0.0
            var coveredUntil = Double.NEGATIVE_INFINITY
            for (interval in activeIntervals.sortedBy { it.first }) {
                // Only the part above what is already covered is added. Example: intervals (0,4)
                // and (2,6) add 4, then 6-4 = 2, for a height of 6.
                coveredHeight += maxOf(0.0, interval.second - maxOf(interval.first, coveredUntil))
                coveredUntil = maxOf(coveredUntil, interval.second)
            }
            competitorOverlap += (xRight - xLeft) * coveredHeight
        }

        val ballArea = maxOf(1.0, (bx2 - bx1) * (by2 - by1))
        // The ball centre must lie inside the person box, edges inclusive, for the centre to count
        // as shared or for competitor IDs to be reported.
        val personContact = person.x1 <= ballCenterX && ballCenterX <= person.x2 &&
            person.y1 <= ballCenterY && ballCenterY <= person.y2
        return BallContactObservation(
            ballPersonContactFraction = (ballPersonOverlap / ballArea).coerceIn(0.0, 1.0),
            ballSharedContactFraction = if (ballPersonOverlap > 0.0) {
                (competitorOverlap / ballPersonOverlap).coerceIn(0.0, 1.0)
            } else {
                // With no ball-person overlap the shared fraction is 0. Otherwise it is the share
                // of that overlap that peers also cover.
                0.0
            },
            ballCenterShared = personContact && centerCompetitors.isNotEmpty(),
            ballCenterCompetitorIds = if (personContact) centerCompetitors else emptyList(),
        )
    }

    /**
     * Divides the intersection by the smaller box's area, floored at 1. A box lying fully inside
     * the other gives 1, for example a 4x4 box inside a 10x10 box gives 16/16.
     */
    fun smallerBoxCoverage(left: PixelBox, right: PixelBox): Double {
        val x1 = maxOf(left.x1, right.x1)
        val y1 = maxOf(left.y1, right.y1)
        val x2 = minOf(left.x2, right.x2)
        val y2 = minOf(left.y2, right.y2)
        val intersection = maxOf(0.0, x2 - x1) * maxOf(0.0, y2 - y1)
        val smaller = listOf(left.height * left.width, right.height * right.width)
            .minOrNull()
            ?.coerceAtLeast(1.0)
            ?: 1.0
        return intersection / smaller
    }
}
