// Stand-in: CameraX video.VideoCapture built from its options (see o0.n0_2); its output is the
// recorder the options name.
package app.video;

import app.camera.capture.CaptureOptions;

public final class ReleaseCallback extends o0.n0_2 {
    public static final Lifecycle DEFAULT = new Lifecycle() {
    };

    public final CaptureOptions options;

    public ReleaseCallback(CaptureOptions options) {
        super((o0.b0_2) options.get(UseCaseConfigBuilder.OUTPUT));
        this.options = options;
    }
}
