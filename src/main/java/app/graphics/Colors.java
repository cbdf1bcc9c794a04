package app.graphics;

import app.ui4.ColorPalette;

/** The colour tokens under the names the drawn guide icon uses: the ring's track and its accent. */
public class Colors extends ColorPalette {
    public static final long ringColor = outline;
    public static final long ringAccent = accent;
}
