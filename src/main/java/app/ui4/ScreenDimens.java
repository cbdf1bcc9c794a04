package app.ui4;

/** A screen's edge padding in dp. */
public class ScreenDimens {
    protected ScreenDimens() {
    }

    public static final float padding = ColorPalette.screenPadding;
}
