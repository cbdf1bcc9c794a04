package app.theme;

import app.ui4.ColorPalette;

/** The colour tokens under the name the player pieces use. */
public class Palette extends ColorPalette {
}
