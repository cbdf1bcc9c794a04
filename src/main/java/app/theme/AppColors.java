package app.theme;

import app.ui4.ColorPalette;

/** The clip chips' colours. */
public class AppColors extends ColorPalette {
    public static final long chip = chipBackground;
    public static final long onChip = textPrimary;
    public static final long highlight = accent;
    public static final long onHighlight = onAccent;
}
