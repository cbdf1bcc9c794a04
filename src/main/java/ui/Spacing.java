package ui;

/** Gaps of the training screen, in dp. */
public final class Spacing {
    private Spacing() {
    }

    public static final float titleGap = 4.0f;
    public static final float itemGap = 8.0f;
    public static final float groupGap = 12.0f;
    public static final float bottomInset = 32.0f;
}
