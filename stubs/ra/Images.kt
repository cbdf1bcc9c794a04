// Adapter helper: the Compose Image members of the R8-merged statics ra.a_2 (d = Image(painter ...),
// e = Image(bitmap) cropped), painterResource of ca.a0_2 (P), and Constraints.offset (ra.a_2.L).
package ra

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.offset
import l1.Glue

object Images {
    private fun bit(mask: Int, n: Int) = mask and (1 shl n) != 0

    /** Image(painter, contentDescription, modifier, alignment, contentScale, alpha); mask bits as in the real Image. */
    @Composable @JvmStatic
    fun painterImage(painter: b3.b_2, contentDescription: String?, modifier: androidx.compose.ui.Modifier?, alignment: Alignment?,
                     contentScale: ContentScale?, alpha: Float, mask: Int) {
        Image(painter.real, contentDescription, Glue.mod(modifier),
            if (bit(mask, 3) || alignment == null) Alignment.Center else alignment,
            if (bit(mask, 4) || contentScale == null) ContentScale.Fit else contentScale,
            if (bit(mask, 5)) DefaultAlpha else alpha)
    }

    /** Image(bitmap, contentDescription, modifier, contentScale = Crop). */
    @Composable @JvmStatic
    fun bitmapImage(bitmap: Any, contentDescription: String?, modifier: androidx.compose.ui.Modifier?) {
        Image(Glue.real<ImageBitmap>(bitmap)!!, contentDescription, Glue.mod(modifier), contentScale = ContentScale.Crop)
    }

    /** painterResource(id) under the renamed Painter. */
    @Composable @JvmStatic
    fun painter(id: Int): b3.b_2 = b3.b_2(painterResource(id))

    /** Constraints.offset(horizontal, vertical) in the packed form. */
    @JvmStatic fun offset(constraints: Long, horizontal: Int, vertical: Int): Long {
        val c: Any = Constraints(constraints).offset(horizontal, vertical)
        return c.javaClass.getMethod("unbox-impl").invoke(c) as Long
    }
}
