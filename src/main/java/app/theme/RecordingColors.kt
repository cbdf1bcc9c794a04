package app.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily

/** Digits of the recording timer: fixed-width, so the time does not jitter as it counts. */
val TimerFontFamily: FontFamily = FontFamily.Monospace

/** The count on the white badge of the "+" button. */
val BadgeTextColor: Color = Color(0xFF111111)
