/*
 * Holds one tracked person's body box at a time under a track ID.
 */
package net.zaltalio.hoopclip.analysis

import android.graphics.RectF

data class PersonTrackSample(
    val trackID: Int,
    val time: Double,
    val body: RectF,
)
