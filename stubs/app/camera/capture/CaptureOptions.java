// Stand-in: CameraX video.impl.VideoCaptureConfig: the options of a video capture use case.
package app.camera.capture;

import app.camera.config.OptionsBundle;

public final class CaptureOptions extends OptionsBundle {
    public CaptureOptions(OptionsBundle bundle) {
        super(bundle.options);
    }
}
