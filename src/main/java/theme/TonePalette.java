package theme;

import app.ui4.ColorPalette;

/** The analysis panel's tones. */
public class TonePalette extends ColorPalette {
    public static final long neutral = textSecondary;
}
