package net.zaltalio.hoopclip.analysis

/**
 * A connected ball flight: the fitted parabola, one point per frame from controlStartFrame to
 * controlEndFrame, the ball segments it joins and the apex frame minimumY (the frame of smallest
 * y). evidenceStatus is "complete" or "partial" for fitted flights and evidenceReason says which
 * route built it; the repair counts tell how many seed rows a suffix repair dropped.
 */
data class FlightPath(
    val parameters: ParabolaFit,
    val points: List<FlightPoint>,
    val segmentIds: List<Int>,
    val controlStartFrame: Int,
    val controlEndFrame: Int,
    val minimumY: Int,
    val evidenceComplete: Boolean = false,
    val evidenceStatus: String = "",
    val evidenceReason: String = "",
    val droppedSegmentIds: List<Int> = emptyList(),
    val repairedSegmentRows: Int = 0,
    val seedSegmentRows: Int = 0,
) {
    val fit: ParabolaFit get() = parameters
    val startFrame: Int get() = controlStartFrame
    val endFrame: Int get() = controlEndFrame
    val apexFrame: Int get() = minimumY
}
