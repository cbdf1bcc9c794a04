/*
 * Turns ColorPalette's packed longs into Compose Color values and its float dp sizes into Dp
 * values, so the settings screens can use them directly.
 */
package app.ui4

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// The settings screens' names for the app's tokens (ColorPalette).
val HoopBackground = Color(ColorPalette.background.toULong())
/**
 * toULong keeps the bit pattern unchanged, so the ARGB stays in the high 32 bits, which is where
 * the packed-value constructor of Color reads it.
 */
val HoopSurface = Color(ColorPalette.surface.toULong())
val HoopText = Color(ColorPalette.textPrimary.toULong())
val HoopSecondary = Color(ColorPalette.textSecondary.toULong())
val HoopSubtle = Color(ColorPalette.textTertiary.toULong())
val HoopDivider = Color(ColorPalette.cardBorder.toULong())
val HoopMuted = Color(ColorPalette.outline.toULong())
val HoopAccent = Color(ColorPalette.accent.toULong())
val HoopDestructive = Color(ColorPalette.deleteColor.toULong())

val ScreenHorizontalPadding = ColorPalette.screenPadding.dp
/**
 * This value has no palette token behind it and is fixed at 16 dp.
 */
val ScreenTopPadding = 16.dp
val RowHorizontalPadding = ColorPalette.rowPadding.dp
val RowMinHeight = ColorPalette.rowHeight.dp
val CardCornerRadius = ColorPalette.cornerRadius.dp
val SectionSpacing = ColorPalette.sectionSpacing.dp
