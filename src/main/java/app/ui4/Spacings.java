package app.ui4;

/** Gaps between the children of rows and columns, in dp. */
public final class Spacings {
    private Spacings() {
    }

    public static final float chipGap = 4.0f;
    public static final float columnGap = 4.0f;
    public static final float rowGap = 12.0f;
}
