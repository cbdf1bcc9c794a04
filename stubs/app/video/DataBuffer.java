// Stand-in: CameraX video.QualitySelector: qualities in order of preference, and the fallback.
package app.video;

import java.util.List;

public final class DataBuffer {
    public final List qualities;
    public final ProfileOrder fallback;

    private DataBuffer(List qualities, ProfileOrder fallback) {
        this.qualities = qualities;
        this.fallback = fallback;
    }

    public static DataBuffer of(List qualities, ProfileOrder fallback) {
        return new DataBuffer(qualities, fallback);
    }
}
