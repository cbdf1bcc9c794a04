// Adapter: CameraX video.Quality constants (d SD, e HD, f FHD, g UHD, h LOWEST, i HIGHEST); holds the real quality.
package o0;

import androidx.camera.video.Quality;

public final class g_2 {
    public static final g_2 d = new g_2(Quality.SD);
    public static final g_2 e = new g_2(Quality.HD);
    public static final g_2 f = new g_2(Quality.FHD);
    public static final g_2 g = new g_2(Quality.UHD);
    public static final g_2 h = new g_2(Quality.LOWEST);
    public static final g_2 i = new g_2(Quality.HIGHEST);

    public final Quality quality;

    public g_2(Quality quality) {
        this.quality = quality;
    }
}
