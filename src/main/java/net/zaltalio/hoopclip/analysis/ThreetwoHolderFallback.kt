/*
 * Picks a shooter from partial ball flights. Recent observed ball boxes are grouped by segment,
 * and each segment's motion toward its nearest rim is measured. Possession snapshots for those
 * frames are summarised into holder evidence. Each segment is then checked against named gates and
 * given a weighted score. Candidates are ranked by fewest failed gates, then by score, and the
 * best one becomes a confirmed or ambiguous ShooterDecision.
 */
package net.zaltalio.hoopclip.analysis

import kotlin.math.exp
import kotlin.math.max
import kotlin.math.min

object ThreetwoHolderFallback {
    /**
     * Averages, per track, the owner posterior, its margin and how often it ranked first over the
     * given frames. It returns the best track by compareStats, or all-zero stats with track 0 when
     * no snapshot names an owner for the segment.
     */
    private fun holderEvidence(segmentId: Int, frames: Set<Int>, snapshots: List<PossessionSnapshot>): HolderStats {
        // Per track: (posterior, margin over the best other track, ranked first in its frame)
        val grouped = mutableMapOf<Int, MutableList<Triple<Double, Double, Boolean>>>()
        snapshots.filter { it.frame in frames }.forEach { snapshot ->
            val ranked = snapshot.rankedOwners.filter { it.segmentId == segmentId }.sortedByDescending { it.posterior }
            if (ranked.isEmpty()) return@forEach
            ranked.forEachIndexed { index, owner ->
                val second = ranked.filter { it.trackId != owner.trackId }.maxOfOrNull { it.posterior } ?: 0.0
                grouped.getOrPut(owner.trackId) { mutableListOf() }.add(
                    Triple(owner.posterior, owner.posterior - second, index == 0),
                )
            }
        }
        // Most stable holder first, then most frames, then highest mean posterior
        return grouped.map { (trackId, stats) ->
            HolderStats(
                trackId = trackId,
                frames = stats.size,
                posterior = stats.sumOf { it.first } / stats.size,
                margin = stats.sumOf { it.second } / stats.size,
                topFraction = stats.count { it.third }.toDouble() / stats.size,
            )
        }.sortedWith(Comparator(::compareStats)).firstOrNull() ?: HolderStats(0, 0, 0.0, 0.0, 0.0)
    }

    /**
     * Sorts descending. A higher share of first-place frames wins, then more frames, then a higher
     * mean posterior.
     */
    @JvmStatic
    fun compareStats(a: HolderStats, b: HolderStats): Int =
        when {
            a.topFraction != b.topFraction -> b.topFraction.compareTo(a.topFraction)
            a.frames != b.frames -> b.frames.compareTo(a.frames)
            else -> b.posterior.compareTo(a.posterior)
        }

    /**
     * Start and end are the segment's first and last observed frames. The gates keep their
     * insertion order.
     */
    data class Candidate(val trackId: Int, val score: Double, val gates: Map<String, Boolean>, val start: Int, val end: Int)

    fun resolve(currentFrame: Int, rims: List<PixelBox>, snapshots: List<PossessionSnapshot>, balls: List<PixelBox>): ShooterDecision {
        val rimCenters = rims.map { it.center() }
        /**
         * Keeps non-predicted boxes from the 61 frames ending at currentFrame, inclusive.
         */
        val segments = balls
            .filter { !it.isPredicted && it.frame >= currentFrame - 60 && it.frame <= currentFrame }
            .groupBy { it.segmentId }
        val candidates = segments.mapNotNull { (segmentId, boxes) ->
            val byFrame = boxes.associateBy { it.frame }
            val ordered = byFrame.keys.sorted().mapNotNull { frame -> byFrame[frame] }
            val first = ordered.firstOrNull() ?: return@mapNotNull null
            val last = ordered.lastOrNull() ?: return@mapNotNull null
            // A segment is dropped when there are no rims.
            val rim = rimCenters.minByOrNull { ThreetwoMath.hypot(it.first - last.cx, it.second - last.cy) } ?: return@mapNotNull null
            val displacement = ThreetwoMath.hypot(last.cx - first.cx, last.cy - first.cy)
            // Gives pixels per frame. The floor of 1 avoids dividing by zero when the segment
            // spans a single frame.
            val speed = displacement / max(1, last.frame - first.frame)
            // Cosine between the travel vector and the vector from the last position to the rim.
            // Travel straight at the rim gives 1.0, and the 1e-6 floor guards against a zero
            // length.
            val directionDot = ((last.cx - first.cx) * (rim.first - last.cx) + (last.cy - first.cy) * (rim.second - last.cy)) /
                max(displacement * ThreetwoMath.hypot(rim.first - last.cx, rim.second - last.cy), 1e-6)
            // How much closer to the rim the ball got between its first and last observation
            val towardRim = ThreetwoMath.hypot(rim.first - first.cx, rim.second - first.cy) - ThreetwoMath.hypot(rim.first - last.cx, rim.second - last.cy)
            // Frames since the ball was last seen. The make_gap gate accepts 0 to 45.
            val gap = currentFrame - last.frame
            val holder = holderEvidence(segmentId, byFrame.keys.toSet(), snapshots)
            val gates = linkedMapOf(
                "observed_frames" to (ordered.size >= 4),
                "observed_span" to (last.frame - first.frame + 1 >= 4),
                "make_gap" to (gap in 0 until 46),
                "displacement" to (displacement >= 18.0),
                "speed" to (speed >= 4.0),
                "toward_rim" to (directionDot >= 0.75 && towardRim >= 15.0),
                "holder_frames" to (holder.frames >= 3),
                "holder_posterior" to (holder.posterior >= 0.60),
                "holder_margin" to (holder.margin >= 0.20),
                "holder_stability" to (holder.topFraction >= 0.75),
            )
            // The weights sum to 1.0. A gap of 0 adds 0.15, while a gap of 45 adds about 0.055. A
            // negative towardRim lowers the score.
            val score = 0.25 * maxOf(0.0, directionDot) + 0.20 * holder.posterior + 0.15 * maxOf(0.0, holder.margin) +
                0.15 * holder.topFraction + 0.15 * exp(-gap / 45.0) + 0.10 * min(1.0, towardRim / 60)
            Candidate(holder.trackId, score, gates, first.frame, last.frame)
        }.sortedWith(Comparator(::compareCandidates))
        /**
         * With no usable segment, the result is ambiguous with a zero score.
         */
        val best = candidates.firstOrNull() ?: return ShooterDecision(
            "ambiguous_shooter", "holder_partial_flight_ambiguous", null, null, null, null, null, 0.0,
            listOf("no_partial_ball_segment"), "",
        )
        val failedGates = best.gates.filterValues { !it }.keys.toList()
        /**
         * Track 0 means no holder evidence, so it can never be confirmed.
         */
        val direct = failedGates.isEmpty() && best.trackId != 0
        return ShooterDecision(
            if (direct) "confirmed_shooter" else "ambiguous_shooter",
            if (direct) "holder_partial_flight_direct" else "holder_partial_flight_ambiguous",
            best.trackId.takeIf { direct },
            best.trackId.takeIf { it != 0 },
            best.start,
            best.end,
            null,
            best.score,
            failedGates,
            "",
        )
    }

    /**
     * Sorts ascending by failed-gate count and descending by score.
     */
    @JvmStatic
    fun compareCandidates(a: Candidate, b: Candidate): Int {
        // Fewest failed gates first, then highest score
        val missingA = a.gates.values.count { !it }
        val missingB = b.gates.values.count { !it }
        return if (missingA != missingB) missingA.compareTo(missingB) else b.score.compareTo(a.score)
    }

    data class HolderStats(val trackId: Int, val frames: Int, val posterior: Double, val margin: Double, val topFraction: Double)
}
