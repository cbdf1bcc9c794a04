/*
 * Release context thresholds with defaults; copy() can override any single value.
 */
package net.zaltalio.hoopclip.analysis

data class ReleaseContextConfig(
    val minimumStableObservations: Int = 3,
    val minimumFreeObservations: Int = 3,
    val freeSupportHorizonFrames: Int = 8,
    val maximumResolvedIntervalFrames: Int = 12,
)
