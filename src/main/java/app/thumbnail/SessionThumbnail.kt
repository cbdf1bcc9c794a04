package app.thumbnail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui4.ColorPalette

object SessionThumbnail {
    /** What a session card shows where no poster is drawn: a plain surface of the card's size. */
    @Composable
    @JvmStatic
    fun placeholder(modifier: Modifier) {
        Box(modifier.background(Color(ColorPalette.surfaceVariant.toULong())))
    }
}
