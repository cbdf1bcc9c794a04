// Adapter: androidx.compose.ui.graphics.AndroidImageBitmap (an android Bitmap as ImageBitmap;
// graphics.BitmapImage is its supertype).
package x2

import android.graphics.Bitmap
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap

class f_2(bitmap: Bitmap) : graphics.BitmapImage {
    @JvmField val real: ImageBitmap = bitmap.asImageBitmap()
}
