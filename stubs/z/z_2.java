// Adapter: CameraX core.impl.CameraInfoInternal under its renamed name (holds the real camera info).
package z;

import androidx.camera.core.impl.CameraInfoInternal;

public final class z_2 {
    public final CameraInfoInternal info;

    public z_2(CameraInfoInternal info) {
        this.info = info;
    }
}
