/*
 * Groups detected body and face rectangles, kept as separate RectF lists.
 */
package net.zaltalio.hoopclip.analysis

import android.graphics.RectF

data class PersonDetections(val bodies: List<RectF>, val faces: List<RectF>)
