// Stand-in: CameraX core.Preview built from its config (see a1_2).
package app.camera.dispatch;

import app.camera.config.PreviewConfig;

public final class PreviewUseCase extends a1_2 {
    public static final int MODE_DEFAULT = 0;

    public final PreviewConfig config;
    public int mode;

    public PreviewUseCase(PreviewConfig config) {
        this.config = config;
    }

    public void setSurfaceProvider(Object provider) {
        this.surfaceProvider = provider;
    }
}
