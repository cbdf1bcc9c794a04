// Stand-in: CameraX core.impl.ImageAnalysisConfig (the analysis use case's options; MODE is the
// backpressure strategy, BUFFER_COUNT the image queue depth).
package app.camera.config;

public final class VideoConfig extends OptionsBundle {
    public static final String MODE = "camerax.core.imageAnalysis.backpressureStrategy";
    public static final String BUFFER_COUNT = "camerax.core.imageAnalysis.imageQueueDepth";

    public VideoConfig(OptionsBundle bundle) {
        super(bundle.options);
    }
}
