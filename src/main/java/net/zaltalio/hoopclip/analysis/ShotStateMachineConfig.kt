/*
 * Immutable tuning values, each with a default, that callers can override by named argument or
 * copy().
 */
package net.zaltalio.hoopclip.analysis

data class ShotStateMachineConfig(
    val preRoll: Double = 3.0,
    val postRoll: Double = 0.5,
    val hoopInflate: Float = 1.8f,
    val rimInflate: Float = 1.15f,
    val risingVy: Float = -0.025f,
    val approachingTimeout: Double = 2.2,
    val atRimTimeout: Double = 1.0,
    val historySeconds: Double = 2.5
)
