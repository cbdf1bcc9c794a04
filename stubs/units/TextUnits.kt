// Adapter names: unit.TextUnitKt (sp) under the names package `units` uses (adapter q8.r_2).
package units

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

object TextUnits {
    @JvmStatic fun sp(value: Int): Long = q8.r_2.v(value)

    /** The TextUnit behind the packed long the app's Java code holds (type in the high bits, value in the low). */
    @JvmStatic
    fun unpack(packed: Long): TextUnit {
        val value = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
        return when (packed ushr 32) {
            1L -> value.sp
            2L -> value.em
            else -> TextUnit.Unspecified
        }
    }
}

object CameraUtil {
    @JvmStatic fun sp(value: Int): Long = q8.r_2.v(value)
}
