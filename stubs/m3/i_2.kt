// Adapter: androidx.compose.ui.layout.ContentScale.Companion (a = Crop).
package m3

import androidx.compose.ui.layout.ContentScale

object i_2 {
    @JvmField val a: ContentScale = ContentScale.Crop
}
