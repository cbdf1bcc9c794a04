package app.ui5;

import app.ui4.ColorPalette;

/** The session card's highlight and timeline colours. */
public class ThemeColors extends ColorPalette {
    public static final long highlight = accent;
    public static final long timelineColor = outline;
}
