package app.theme;

import app.ui4.ColorPalette;

/** The colour tokens under the name the buttons use. */
public class ButtonColors extends ColorPalette {
}
