// Stand-in: CameraX core.ImageAnalysis built from its config (see b0_2).
package app.camera.dispatch;

import app.camera.config.VideoConfig;

public final class VideoCaptureUseCase extends b0_2 {
    public final VideoConfig config;

    public VideoCaptureUseCase(VideoConfig config) {
        this.config = config;
    }
}
