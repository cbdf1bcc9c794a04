// Stand-in: CameraX video.MediaSpec: the video and audio specs and the output format.
package app.video;

public final class EncoderConfig {
    public final VideoSpec video;
    public final AudioProfile audio;
    public final int outputFormat;

    public EncoderConfig(VideoSpec video, AudioProfile audio, int outputFormat) {
        this.video = video;
        this.audio = audio;
        this.outputFormat = outputFormat;
    }
}
