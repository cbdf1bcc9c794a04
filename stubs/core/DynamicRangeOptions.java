// Adapter: CameraX core.impl.ImageInputConfig's input dynamic range option.
package core;

import androidx.camera.core.impl.ImageInputConfig;

public final class DynamicRangeOptions {
    public static final OptionKey DYNAMIC_RANGE = new OptionKey(ImageInputConfig.OPTION_INPUT_DYNAMIC_RANGE);

    private DynamicRangeOptions() {
    }
}
