package app.ui4;

/** Corner radii, in dp. */
public final class Corners {
    private Corners() {
    }

    public static final float chipRadius = 6.0f;
}
