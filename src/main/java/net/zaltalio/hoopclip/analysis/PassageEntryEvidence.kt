/*
 * Records entry measurements as a frame pair, clearance values, ball width, motion results and
 * support flags.
 */
package net.zaltalio.hoopclip.analysis

import kotlin.Pair as g_2

/**
 * Only frames is a var; omitted flags default to false, except linearCenterAligned (true), and
 * gapFrames defaults to 1.
 */
data class PassageEntryEvidence(
    var frames: g_2<Int, Int>,
    val clearance: Double,
    val clearanceRatio: Double,
    val ballWidth: Double,
    val motionConflict: Boolean,
    val motionClearance: Double,
    val gapFrames: Int = 1,
    val intervalSupported: Boolean = false,
    val rimContactSupported: Boolean = false,
    val rimInteractionRetained: Boolean = false,
    val linearCenterAligned: Boolean = true,
    val approachSupported: Boolean = false,
    val approachStrongFrames: Int = 0,
    val observedEntryOverlap: Boolean = false
)
