/*
 * Matches the observed ball positions of a flight against detected ball-track boxes and decides
 * which track segments follow that flight. align walks the flight's observed points and takes at
 * most one box per frame from that frame's non-predicted detections. It collects the pixel
 * residuals for each segment, then judges each segment in rim-width units against support, median
 * and peak limits, and ranks the segments. alignEvent reuses align for an event path by wrapping
 * the path's non-predicted boxes as a flight and limiting tracks to the same observation ids.
 */
package net.zaltalio.hoopclip.analysis

import kotlin.math.exp
import kotlin.math.max
import kotlin.math.min

object ThreetwoBallTrackAlignment {
    const val MAXIMUM_MEDIAN_DISTANCE_RIMS = 0.50
    const val MAXIMUM_PEAK_DISTANCE_RIMS = 1.00
    const val MINIMUM_SUPPORT_FRAMES = 3
    const val CANDIDATE_RADIUS_RIMS = 1.50

    /**
     * align reads only the flight's points, so the parabola and control fields are left at zero.
     * Support drops to one frame because every kept track must share an observation id with the
     * path. The result is relabelled through basis.
     */
    fun alignEvent(
        observedPath: List<PixelBox>,
        ballTracks: List<PixelBox>,
        rimWidthPixels: Double,
    ): BallTrackAlignment = align(
        FlightPath(
            parameters = ParabolaFit(0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0, 0, 0.0, emptyList()),
            points = observedPath
                .filterNot { it.isPredicted }
                .map {
                    val observed = ThreetwoTrajectory.measurement(it)
                    FlightPoint(
                        frame = it.frame,
                        x = observed.cx,
                        y = observed.cy,
                        status = "observed",
                        measurementX = observed.cx,
                        measurementY = observed.cy,
                        observationId = it.observationId,
                    )
                },
            segmentIds = emptyList(),
            controlStartFrame = 0,
            controlEndFrame = 0,
            minimumY = 0,
        ),
        ballTracks
            .filterNot { it.isPredicted }
            .filter {
                // Keeps only tracks whose observation id also appears on a non-predicted path box,
                // so each candidate box traces back to the event.
                it.observationId in observedPath
                    .filterNot { box -> box.isPredicted }
                    .map { box -> box.observationId }
                    .toSet()
            },
        rimWidthPixels,
        minimumSupportFrames = 1,
    ).copy(basis = "verified_event_observation_refs")

    fun align(
        flight: FlightPath,
        ballTracks: List<PixelBox>,
        rimWidthPixels: Double,
        minimumSupportFrames: Int = MINIMUM_SUPPORT_FRAMES,
    ): BallTrackAlignment {
        // Clamping to one pixel keeps the rim-unit divisions below finite when the given width is
        // zero or negative.
        val rim = max(rimWidthPixels, 1.0)
        val observed = ballTracks.filterNot { it.isPredicted }.groupBy { it.frame }
        val observednessByFrame = flight.points.filter { it.status == "observed" }
        val residualsBySegment = mutableMapOf<Int, MutableList<Double>>()
        val unsupportedFrames = mutableListOf<Int>()

        for (point in observednessByFrame) {
            // Prefer the box carrying the point's own observation, then the closest one.
            val nearest = observed[point.frame].orEmpty().map { candidate ->
                val measured = ThreetwoTrajectory.measurement(candidate)
                // A point without its own measurement falls back to its x and y. An empty
                // observationId never counts as a match, so such points rank candidates by
                // distance and then by lowest segment id.
                val expectedX = point.measurementX ?: point.x
                val expectedY = point.measurementY ?: point.y
                Triple(
                    point.observationId.isNotEmpty() && point.observationId == candidate.observationId,
                    ThreetwoMath.hypot(measured.cx - expectedX, measured.cy - expectedY),
                    candidate.segmentId,
                )
            }.sortedWith(
                compareByDescending<Triple<Boolean, Double, Int>> { it.first }
                    .thenBy { it.second }
                    .thenBy { it.third },
            ).firstOrNull()
            // Frames with no detection at all count toward observedFlightFrames but toward neither
            // support nor unmatchedObservationFrames.
            if (nearest == null) {
                continue
            }
            val distance = nearest.second
            // The gate is the smaller radius, one rim width. With a 40-pixel rim, a best box 45
            // pixels away marks the frame unmatched, while one 30 pixels away adds 30 to its
            // segment's residuals.
            if (distance > min(CANDIDATE_RADIUS_RIMS, MAXIMUM_PEAK_DISTANCE_RIMS) * rim) {
                unsupportedFrames.add(point.frame)
            } else {
                residualsBySegment.getOrPut(nearest.third) { mutableListOf() }.add(distance)
            }
        }

        // Each entry: candidate, whether all checks passed, ranking score.
        val scored = residualsBySegment.map { (segmentId, residuals) ->
            val median = ThreetwoMath.median(residuals) / rim
            val peak = (residuals.maxOrNull() ?: 0.0) / rim
            val support = residuals.size >= minimumSupportFrames
            val checks = mapOf(
                "support_frames" to support,
                "median_distance" to (median <= MAXIMUM_MEDIAN_DISTANCE_RIMS),
                "peak_distance" to (peak <= MAXIMUM_PEAK_DISTANCE_RIMS),
            )
            // The score rewards both support and tightness: five residuals with a median of 0.2
            // rim score about 4.09, which beats three exact hits at 3.0.
            Triple(
                AlignmentCandidate(segmentId, residuals.size, median, checks),
                checks.values.all { it },
                exp(-median) * residuals.size,
            )
        }.sortedByDescending { it.third }
        // candidates keeps every scored segment in score order, failing ones included. Only
        // segments that pass all three checks become targets.
        val aligned = scored.filter { it.second }.map { it.first }
        val candidates = scored.map { it.first }
        // Each observed point feeds at most one segment, so coverage is the share of points whose
        // chosen box landed in an aligned segment. For example, 8 of 10 gives 0.8.
        val supportedFrames = min(
            observednessByFrame.size,
            aligned.sumOf { it.supportFrames },
        )
        return BallTrackAlignment(
            status = if (aligned.isEmpty()) "unmapped" else "aligned",
            targetSegmentIds = aligned.map { it.segmentId },
            observedFlightFrames = observednessByFrame.size,
            coverage = if (observednessByFrame.isEmpty()) 0.0 else supportedFrames.toDouble() / observednessByFrame.size,
            candidates = candidates,
            unmatchedObservationFrames = unsupportedFrames,
        )
    }
}
