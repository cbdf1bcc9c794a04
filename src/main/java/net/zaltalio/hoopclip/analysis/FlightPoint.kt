/*
 * Position sample for one frame with a status, optional measured coordinates and an observation
 * id.
 */
package net.zaltalio.hoopclip.analysis

data class FlightPoint(
    val frame: Int,
    val x: Double,
    val y: Double,
    val status: String,
    val measurementX: Double? = null,
    val measurementY: Double? = null,
    val observationId: String = ""
)
