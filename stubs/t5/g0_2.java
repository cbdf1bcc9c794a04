// Adapter: MediaItem.LiveConfiguration under its renamed name (B = UNSET).
package t5;

import androidx.media3.common.MediaItem;

public class g0_2 {
    public static final g0_2 B = new g0_2(MediaItem.LiveConfiguration.UNSET);

    public final MediaItem.LiveConfiguration real;

    public g0_2(MediaItem.LiveConfiguration real) {
        this.real = real;
    }
}
