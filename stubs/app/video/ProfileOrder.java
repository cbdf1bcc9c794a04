// Stand-in: CameraX video.FallbackStrategy (DEFAULT: no fallback beyond the listed qualities).
package app.video;

public final class ProfileOrder {
    public static final ProfileOrder DEFAULT = new ProfileOrder();

    private ProfileOrder() {
    }
}
