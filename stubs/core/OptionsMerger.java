// Adapter: CameraX core.impl.OptionsBundle.from (copyOf).
package core;

import androidx.camera.core.impl.OptionsBundle;

public final class OptionsMerger {
    private OptionsMerger() {
    }

    public static OptionsBundle copyOf(MutableOptions options) {
        return OptionsBundle.from(options.bundle);
    }
}
