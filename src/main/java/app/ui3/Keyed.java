package app.ui3;

// Item that exposes a stable key.
public interface Keyed {
    /**
     * Tile returns its event id here, so equal ids give equal keys.
     */
    String getKey();
}
