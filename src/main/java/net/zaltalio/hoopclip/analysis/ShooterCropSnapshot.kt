package net.zaltalio.hoopclip.analysis

import android.graphics.RectF
import net.zaltalio.hoopclip.data.PortraitKind

/**
 * Generated equals and hashCode compare jpeg and color by reference, not contents.
 */
data class ShooterCropSnapshot(
    val tEvent: Double, val trackID: Int, val jpeg: ByteArray,
    val body: RectF, val color: FloatArray, val kind: PortraitKind,
) {
    /**
     * Example: tEvent 2.5, track 7 gives "2500_7".
     */
    companion object {
        /** File name stem: event time in whole milliseconds, then the track id. */
        fun fileStem(tEvent: Double, trackID: Int): String = "${Math.rint(tEvent * 1000).toInt()}_$trackID"
    }
}
