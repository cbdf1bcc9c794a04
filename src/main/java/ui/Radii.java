package ui;

/** The training screens' corner radii, in dp. */
public class Radii {
    protected Radii() {
    }

    public static final float badge = 6.0f;
    public static final float thumbnail = 12.0f;
    public static final float pill = 999.0f;
}
