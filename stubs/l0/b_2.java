// Adapter: CameraX core.resolutionselector.ResolutionSelector, built from the renamed strategies.
package l0;

import androidx.camera.core.resolutionselector.ResolutionSelector;

public final class b_2 {
    public final ResolutionSelector selector;

    public b_2(a_2 aspectRatio, c_2 resolution) {
        selector = new ResolutionSelector.Builder().setAspectRatioStrategy(aspectRatio.strategy)
                .setResolutionStrategy(resolution.strategy()).build();
    }
}
