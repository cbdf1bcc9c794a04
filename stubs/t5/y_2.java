// Adapter: MediaItem.RequestMetadata.Builder under its renamed name.
package t5;

import androidx.media3.common.MediaItem;

public class y_2 {
    public final MediaItem.RequestMetadata.Builder real = new MediaItem.RequestMetadata.Builder();
}
