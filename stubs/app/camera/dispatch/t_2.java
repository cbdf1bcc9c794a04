// Adapter: CameraX core.DynamicRange constants (c = UNSPECIFIED, d = SDR); holds the real range.
package app.camera.dispatch;

import androidx.camera.core.DynamicRange;

public final class t_2 {
    public static final t_2 c = new t_2(DynamicRange.UNSPECIFIED);
    public static final t_2 d = new t_2(DynamicRange.SDR);

    public final DynamicRange range;

    public t_2(DynamicRange range) {
        this.range = range;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof t_2 && range.equals(((t_2) other).range);
    }

    @Override
    public int hashCode() {
        return range.hashCode();
    }
}
