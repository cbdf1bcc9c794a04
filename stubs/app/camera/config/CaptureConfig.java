// Stand-in: CameraX core.impl.UseCaseConfig option key for the target frame-rate range.
package app.camera.config;

public final class CaptureConfig {
    public static final String FPS_RANGE = "camerax.core.useCase.targetFrameRate";

    private CaptureConfig() {
    }
}
