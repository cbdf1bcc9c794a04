package app.theme;

import app.ui4.ColorPalette;

/** The colour tokens under the name the session info rows use. */
public class ColorValues extends ColorPalette {
    public static final long dangerColor = deleteColor;
}
