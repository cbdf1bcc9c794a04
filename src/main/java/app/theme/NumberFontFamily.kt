package app.theme

import androidx.compose.ui.text.font.FontFamily

/** Figures (counts, timers) in a fixed-width face so they don't jump as they change. */
val NumberFontFamily: FontFamily = FontFamily.Monospace
