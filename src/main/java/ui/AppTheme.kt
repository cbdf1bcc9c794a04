/*
 * Wraps app content in MaterialTheme with a dark colour scheme built from ColorPalette's packed
 * Long tokens, so material components pick up the app's colours.
 */
package ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui4.ColorPalette

/**
 * Compose Color wraps a ULong, so the packed Long is reinterpreted bit for bit rather than
 * converted as a number.
 */
private fun color(packed: Long) = Color(packed.toULong())

/** The app's dark theme: the material colour scheme made of the app's colour tokens. */
private val HoopColorScheme = darkColorScheme(
    primary = color(ColorPalette.accent),
    onPrimary = color(ColorPalette.onAccent),
    secondary = color(ColorPalette.accent),
    background = color(ColorPalette.background),
    onBackground = color(ColorPalette.textPrimary),
    surface = color(ColorPalette.surface),
    onSurface = color(ColorPalette.textPrimary),
    surfaceVariant = color(ColorPalette.surfaceVariant),
    onSurfaceVariant = color(ColorPalette.textSecondary),
    outline = color(ColorPalette.outline),
    error = color(ColorPalette.deleteColor),
)

@Composable
fun AppTheme(content: Any) {
    MaterialTheme(colorScheme = HoopColorScheme) {
        // The !! throws if Glue.content gives back null for the content that was passed in.
        l1.Glue.content(content)!!()
    }
}
