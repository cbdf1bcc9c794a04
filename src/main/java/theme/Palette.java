package theme;

import app.ui4.ColorPalette;

/** The highlight screens' name for the colour tokens. */
public class Palette extends ColorPalette {
    public static final long action = accent;
    public static final long danger = deleteColor;
    public static final long sheetBackground = surface;
}
