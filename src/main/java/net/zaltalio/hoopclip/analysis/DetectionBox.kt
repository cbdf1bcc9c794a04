/*
 * Pairs a detection's label and rectangle with its confidence score.
 */
package net.zaltalio.hoopclip.analysis

import android.graphics.RectF

data class DetectionBox(val label: String, val rect: RectF, val confidence: Double)
