// Stand-in: a CameraX use-case builder (Preview/ImageAnalysis.Builder by capture type, or
// VideoCapture.Builder on a recorder), holding its mutable options.
package app.video;

import app.camera.config.MutableOptionsBundle;

public final class UseCaseConfigBuilder {
    public static final String CAPTURE_TYPE = "camerax.core.useCase.captureType";
    public static final String OUTPUT = "camerax.video.VideoCapture.videoOutput";

    public final MutableOptionsBundle mutableConfig = new MutableOptionsBundle();

    public UseCaseConfigBuilder(int captureType) {
        mutableConfig.insertOption(CAPTURE_TYPE, captureType);
    }

    public UseCaseConfigBuilder(VideoEncoder output) {
        mutableConfig.insertOption(OUTPUT, output);
    }
}
