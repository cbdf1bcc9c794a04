// Adapter: androidx.media3.common.MediaItem.LiveConfiguration.Builder.
package t5;

import androidx.media3.common.MediaItem;

public final class y_2 {
    public final MediaItem.LiveConfiguration.Builder builder = new MediaItem.LiveConfiguration.Builder();
}
