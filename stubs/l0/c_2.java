// Adapter: CameraX core.resolutionselector.ResolutionStrategy: a the bound size, b the fallback rule
// (c = HIGHEST_AVAILABLE_STRATEGY, which has no bound size).
package l0;

import android.util.Size;

import androidx.camera.core.resolutionselector.ResolutionStrategy;

public final class c_2 {
    public static final c_2 c = new c_2();

    public Size a;
    public int b;

    public ResolutionStrategy strategy() {
        return a == null ? ResolutionStrategy.HIGHEST_AVAILABLE_STRATEGY : new ResolutionStrategy(a, b);
    }
}
