package net.zaltalio.hoopclip.analysis

/**
 * One rim event after make/miss classification. source names the ball pool the event came from
 * ("high_confidence", "continuous" or "window"); baselineFrame is set when it upgraded a miss.
 */
data class ClassifiedShot(
    val frame: Int,
    val seed: RimSeed,
    val flight: FlightPath?,
    val score: Double,
    val method: String,
    val result: String,
    val resultMethod: String,
    val hasEntry: Boolean,
    val motionConflict: Boolean?,
    val confirmationFrame: Int? = null,
    val observedPath: List<PixelBox> = emptyList(),
    val baselineFrame: Int? = null,
    val source: String = "",
) {
    val eventBallSource: String get() = source
    val makeConfirmationFrame: Int? get() = confirmationFrame
}
