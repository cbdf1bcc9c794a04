// Stand-in: CameraX video.Recorder built on an executor with its media spec and encoder factories; the
// recording itself is done by the host stand-in o0.b0_2.
package app.video;

import java.util.concurrent.Executor;

import app.extensions.ExtensionLoader;

public final class VideoEncoder extends o0.b0_2 {
    public static final ExtensionLoader DEFAULT_LOADER = new ExtensionLoader() {
    };

    public final Executor executor;
    public final EncoderConfig config;
    public final ExtensionLoader videoLoader;
    public final ExtensionLoader audioLoader;

    public VideoEncoder(Executor executor, EncoderConfig config, ExtensionLoader videoLoader,
            ExtensionLoader audioLoader) {
        this.executor = executor;
        this.config = config;
        this.videoLoader = videoLoader;
        this.audioLoader = audioLoader;
    }
}
