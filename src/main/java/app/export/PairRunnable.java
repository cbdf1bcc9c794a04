package app.export;

/**
 * The size of an exported frame in pixels, as read by HighlightFrameRenderer.
 */
public final class PairRunnable {
    public final float width;
    public final float height;

    public PairRunnable(final float width, final float height) {
        this.width = width;
        this.height = height;
    }
}
