package app.ui4;

/** Gaps between rows, columns and chips, in dp. */
public class Spacings {
    protected Spacings() {
    }

    public static final float rowGap = 8.0f;
    public static final float columnGap = 12.0f;
    public static final float chipGap = 6.0f;
}
