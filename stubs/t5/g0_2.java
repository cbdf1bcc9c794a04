// Adapter: androidx.media3.common.MediaMetadata (B = EMPTY).
package t5;

import androidx.media3.common.MediaMetadata;

public final class g0_2 {
    public static final g0_2 B = new g0_2(MediaMetadata.EMPTY);

    public final MediaMetadata metadata;

    public g0_2(MediaMetadata metadata) {
        this.metadata = metadata;
    }
}
