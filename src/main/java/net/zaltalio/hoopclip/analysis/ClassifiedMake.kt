package net.zaltalio.hoopclip.analysis

/** A classified shot whose result is a make. */
data class ClassifiedMake(
    val frame: Int,
    val seed: RimSeed,
    val flight: FlightPath?,
    val score: Double,
    val method: String,
)
