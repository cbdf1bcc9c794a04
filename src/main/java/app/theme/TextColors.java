package app.theme;

import app.ui4.ColorPalette;

/** The colour tokens under the name the highlight filter uses. */
public class TextColors extends ColorPalette {
}
