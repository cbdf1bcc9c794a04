/*
 * Bundles a frame number, rim seed, flight path and score into one data value.
 */
package net.zaltalio.hoopclip.analysis

data class AutoMakeEvent(
    val frame: Int,
    val seed: RimSeed,
    val flight: FlightPath,
    val score: Double
)
