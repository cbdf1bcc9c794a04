// Adapter: androidx.media3.common.MediaItem.ClippingConfiguration.Builder.
package t5;

import androidx.media3.common.MediaItem;

public final class v {
    public final MediaItem.ClippingConfiguration.Builder builder = new MediaItem.ClippingConfiguration.Builder();
}
