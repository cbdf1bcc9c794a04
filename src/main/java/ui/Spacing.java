package ui;

/** The training screens' gaps, in dp. */
public class Spacing {
    protected Spacing() {
    }

    public static final float titleGap = 4.0f;
    public static final float itemGap = 8.0f;
    public static final float groupGap = 16.0f;
    public static final float bottomInset = 96.0f;
}
