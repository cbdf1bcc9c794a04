// Adapter: CameraX core.resolutionselector.AspectRatioStrategy (a = RATIO_4_3_FALLBACK_AUTO_STRATEGY).
package l0;

import androidx.camera.core.resolutionselector.AspectRatioStrategy;

public final class a_2 {
    public static final a_2 a = new a_2(AspectRatioStrategy.RATIO_4_3_FALLBACK_AUTO_STRATEGY);

    public final AspectRatioStrategy strategy;

    public a_2(AspectRatioStrategy strategy) {
        this.strategy = strategy;
    }
}
