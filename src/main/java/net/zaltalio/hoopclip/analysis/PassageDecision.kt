/*
 * Immutable result of a passage check; confirmationFrame stays null and observedPath stays empty
 * unless a caller passes them.
 */
package net.zaltalio.hoopclip.analysis

data class PassageDecision(
    val confirmed: Boolean,
    val score: Double,
    val method: String,
    val evidence: List<String>,
    val flight: FlightPath?,
    val hasEntry: Boolean,
    val motionConflict: Boolean?,
    val confirmationFrame: Int? = null,
    val observedPath: List<PixelBox> = emptyList()
)
