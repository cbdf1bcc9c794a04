// Adapter: a CameraX use case's read-only default config (core.impl.Config) over an OptionsBundle.
package core;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.OptionsBundle;

public final class ImmutableConfig {
    public final Config config;

    public ImmutableConfig(OptionsBundle config) {
        this.config = config;
    }
}
