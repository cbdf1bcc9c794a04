/*
 * Builds a ball flight path for each shot. forEvent takes the detection pool named by the shot and
 * uses the width of the matching hoop anchor as the diameter. It then keeps only the flight
 * segments that both the hoop alignment and the full-path alignment map to.
 */
package net.zaltalio.hoopclip.analysis

import kotlin.math.abs

data class EventBallPaths(
    val events: List<ClassifiedShot>,
    val holderTracks: List<PixelBox>,
    val anchors: List<PixelBox>,
    private val pools: Map<String, List<PixelBox>>,
) {
    fun forEvent(shot: ClassifiedShot, history: List<PixelBox>): Pair<FlightPath?, BallTrackAlignment> {
        val source = pools[shot.eventBallSource] ?: emptyList()
        val hoop = anchors.firstOrNull { it.localTrackId == shot.seed.rimId }
        // If no anchor matches the rim id, 37.5 is used as the diameter.
        val diameter = hoop?.width ?: 37.5
        val hoopAlignment = ThreetwoBallTrackAlignment.alignEvent(shot.observedPath, history, diameter)
        // The flight is taken in this order: connected from the named pool, then the shot's own
        // flight, then a path built from the nearest observed detection.
        val bounded = ThreetwoTrajectory.connectFlightWithSuffix(shot.frame, shot.seed.ballTrackId, source)
            ?: shot.flight
            ?: run {
                // Fall back to the observed detection nearest the event on the hoop-aligned segments.
                if (hoopAlignment.status != "aligned") return Pair(null, hoopAlignment)
                val segmentIds = hoopAlignment.targetSegmentIds.toSet()
                val candidates = history.filter { it.segmentId in segmentIds }
                val track = candidates.filterNot { it.isPredicted }.minByOrNull { abs(it.frame - shot.frame) } ?: return Pair(null, hoopAlignment)
                ThreetwoTrajectory.connectFlightWithSuffix(shot.frame, track.segmentId, candidates) ?: return Pair(null, hoopAlignment)
            }
        val longAlignment = ThreetwoBallTrackAlignment.align(bounded, history, diameter)
        // Only segments common to both alignments are kept, so {3,5,7} and {5,7,9} give [5,7]. An
        // empty result marks the alignment "unmapped" and returns no path.
        val segments = longAlignment.targetSegmentIds.intersect(hoopAlignment.targetSegmentIds.toSet()).distinct().toList()
        val alignment = longAlignment.copy(status = if (segments.isEmpty()) "unmapped" else "aligned", targetSegmentIds = segments)
        return Pair(if (segments.isEmpty()) null else bounded.copy(segmentIds = segments), alignment)
    }
}
