// Adapter: CameraX core.impl.ImageOutputConfig option keys: the default resolution, the target aspect ratio
// and the resolution selector.
package core;

import androidx.camera.core.impl.ImageOutputConfig;

public final class CaptureOptions {
    public static final OptionKey SIZE_OPTION = new OptionKey(ImageOutputConfig.OPTION_DEFAULT_RESOLUTION);
    public static final OptionKey MODE_OPTION = new OptionKey(ImageOutputConfig.OPTION_TARGET_ASPECT_RATIO);
    public static final OptionKey SELECTOR_OPTION = new OptionKey(ImageOutputConfig.OPTION_RESOLUTION_SELECTOR);

    private CaptureOptions() {
    }
}
