package app.ui4;

/** Corner radii in dp. */
public class Corners {
    protected Corners() {
    }

    public static final float chipRadius = 8.0f;
}
