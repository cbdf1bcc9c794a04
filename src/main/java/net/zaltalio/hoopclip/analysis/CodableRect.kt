package net.zaltalio.hoopclip.analysis

import android.graphics.RectF

/** A normalised rectangle (0–1 of the frame) as stored in the attribution timeline. */
data class CodableRect(val x: Double, val y: Double, val width: Double, val height: Double) {
    constructor(rect: RectF) : this(rect.left.toDouble(), rect.top.toDouble(), rect.width().toDouble(), rect.height().toDouble())

    fun toRectF(): RectF = RectF(x.toFloat(), y.toFloat(), (x + width).toFloat(), (y + height).toFloat())
}
