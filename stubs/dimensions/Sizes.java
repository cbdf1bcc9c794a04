// Adapter: CameraX core.internal.utils.SizeUtil (BASE_SIZE = RESOLUTION_VGA, 640x480).
package dimensions;

import android.util.Size;

import androidx.camera.core.internal.utils.SizeUtil;

public final class Sizes {
    public static final Size BASE_SIZE = SizeUtil.RESOLUTION_VGA;

    private Sizes() {
    }
}
