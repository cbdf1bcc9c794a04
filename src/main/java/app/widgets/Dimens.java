package app.widgets;

import app.ui4.ColorPalette;

/** The dimension tokens under the names the state lambdas use. */
public class Dimens extends ColorPalette {
}
