package ui;

/** Corner radii of the training screen, in dp. */
public final class Radii {
    private Radii() {
    }

    public static final float badge = 8.0f;
    public static final float thumbnail = 10.0f;
    public static final float pill = 50.0f;
}
