// Adapter helper: the composable behind images.ImageComposables.
package images

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale

/**
 * Always crops; foundation's Image defaults to ContentScale.Fit.
 */
object Images {
    @Composable @JvmStatic
    fun cropped(bitmap: ImageBitmap, contentDescription: String?, modifier: Modifier) {
        Image(bitmap, contentDescription, modifier, contentScale = ContentScale.Crop)
    }
}
