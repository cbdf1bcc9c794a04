/*
 * Holds one frame's bounding box plus tracking, scoring and shape metadata as mutable fields.
 * Derived getters compute center and size from the corners. Width and height are clamped to a
 * minimum, and observationId turns a detected box's geometry into a comparable text key.
 */
package net.zaltalio.hoopclip.analysis

import kotlin.math.max

data class PixelBox(
    var frame: Int,
    var x1: Double,
    var y1: Double,
    var x2: Double,
    var y2: Double,
    var confidence: Double,
    var label: String = "",
    var segmentId: Int = -1,
    var status: String = "detected",
    var localTrackId: Int = -1,
    var associationScore: Double = 0.0,
    var predictionAge: Int = 0,
    var interpolatedPerson: Boolean = false,
    var posterior: Double = 0.0,
    var handDistance: Double = 0.0,
    var controlDistance: Double = 0.0,
    var coreUpperBody: Boolean = false,
    var rawAspectRatio: Double = 0.0,
    var rawCenterX: Double = 0.0,
    var rawCenterY: Double = 0.0,
    var rawWidth: Double = 0.0,
    var rawHeight: Double = 0.0,
    var shapeSupport: String = "",
    var shapePersonX1: Double = 0.0,
    var shapePersonY1: Double = 0.0,
    var shapePersonX2: Double = 0.0,
    var shapePersonY2: Double = 0.0,
    var trackConfirmationFrame: Int = 0,
    var detectionIndex: Int = -1,
) {
    val cx: Double get() = (x1 + x2) / 2.0
    val cy: Double get() = (y1 + y2) / 2.0
    /**
     * The floor of 2.0 keeps size positive for degenerate or inverted boxes: y1=10, y2=11 gives
     * 2.0, and y2<y1 also gives 2.0.
     */
    val height: Double get() = max(2.0, y2 - y1)
    val width: Double get() = max(2.0, x2 - x1)
    fun center(): Pair<Double, Double> = Pair(cx, cy)
    /**
     * Only the exact status "predicted" counts; any other status, including the default, is
     * treated as observed.
     */
    val isPredicted: Boolean get() = status == "predicted"

    // Key of a detected box built from frame and raw geometry (falling back to box geometry); empty for predicted boxes.
    val observationId: String get() =
        if (isPredicted) {
            ""
        } else {
            // Fallback is chosen per axis: the X center depends on rawWidth and the Y center on
            // rawHeight, so the default raw value of 0.0 means unset.
            val centerX = if (rawWidth > 0.0) rawCenterX else cx
            val centerY = if (rawHeight > 0.0) rawCenterY else cy
            val observedWidth = if (rawWidth > 0.0) rawWidth else width
            val observedHeight = if (rawHeight > 0.0) rawHeight else height
            // Doubles print via toString, so frame 5, center (10.0, 20.0), size 4.0×6.0 yields
            // "5:10.0:20.0:4.0:6.0".
            buildString {
                append(frame)
                append(":")
                append(centerX)
                append(":")
                append(centerY)
                append(":")
                append(observedWidth)
                append(":")
                append(observedHeight)
            }
        }
}
