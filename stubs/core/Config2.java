// Adapter: CameraX core.impl.UseCaseConfig option keys (PRIORITY_OPTION = the surface occupancy priority).
package core;

import androidx.camera.core.impl.UseCaseConfig;

public final class Config2 {
    public static final OptionKey PRIORITY_OPTION = new OptionKey(UseCaseConfig.OPTION_SURFACE_OCCUPANCY_PRIORITY);

    private Config2() {
    }
}
