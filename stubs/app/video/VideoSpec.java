// Stand-in: CameraX video.VideoSpec: quality selector, bitrate, frame rate and resolution (null =
// the recorder's own choice).
package app.video;

public final class VideoSpec {
    public final Object profile;
    public final Object bitrate;
    public final Object frameRate;
    public final Object resolution;

    public VideoSpec(Object profile, Object bitrate, Object frameRate, Object resolution) {
        this.profile = profile;
        this.bitrate = bitrate;
        this.frameRate = frameRate;
        this.resolution = resolution;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        public VideoSpec build() {
            return new VideoSpec(null, null, null, null);
        }
    }
}
