// Adapter: CameraX core.impl.ImageAnalysisConfig (holds the real config).
package z;

import androidx.camera.core.impl.ImageAnalysisConfig;
import androidx.camera.core.impl.OptionsBundle;

public final class t0_2 {
    public final ImageAnalysisConfig config;

    public t0_2(OptionsBundle options) {
        config = new ImageAnalysisConfig(options);
    }
}
