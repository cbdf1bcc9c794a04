// Stand-in: CameraX video.AudioSpec (the default spec).
package app.video;

public final class AudioProfile {
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        public AudioProfile build() {
            return new AudioProfile();
        }
    }
}
