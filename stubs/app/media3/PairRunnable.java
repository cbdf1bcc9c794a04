// Stand-in: CameraX video.VideoSpec.Builder with its fields open (sources is the quality selector).
package app.media3;

import app.video.VideoSpec;

public final class PairRunnable {
    public Object sources;
    public Object bitrate;
    public Object frameRate;
    public Object resolution;

    public VideoSpec build() {
        return new VideoSpec(sources, bitrate, frameRate, resolution);
    }
}
