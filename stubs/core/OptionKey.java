// Adapter: CameraX core.impl.Config.Option under its renamed name (holds the real option).
package core;

import androidx.camera.core.impl.Config;

public final class OptionKey {
    public final Config.Option<?> option;

    public OptionKey(Config.Option<?> option) {
        this.option = option;
    }
}
