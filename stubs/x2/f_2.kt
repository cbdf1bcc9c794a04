// Adapter: androidx.compose.ui.graphics.AndroidImageBitmap (an android Bitmap as ImageBitmap;
// graphics.BitmapImage is its supertype and holds the ImageBitmap as real).
package x2

import android.graphics.Bitmap

class f_2(bitmap: Bitmap) : graphics.BitmapImage(bitmap)
