package app.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import app.ui4.ColorPalette

/** The recording timer's figures. */
val TimerFontFamily: FontFamily = NumberFontFamily

/** Text on the recording screen's badges. */
val BadgeTextColor = Color(ColorPalette.background.toULong())
