// Adapter: androidx.media3.common.MediaItem.RequestMetadata (a = EMPTY).
package t5;

import androidx.media3.common.MediaItem;

public final class b0_2 {
    public static final b0_2 a = new b0_2(MediaItem.RequestMetadata.EMPTY);

    public final MediaItem.RequestMetadata metadata;

    public b0_2(MediaItem.RequestMetadata metadata) {
        this.metadata = metadata;
    }
}
