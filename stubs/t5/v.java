// Adapter: MediaItem.ClippingConfiguration.Builder under its renamed name.
package t5;

import androidx.media3.common.MediaItem;

public class v {
    public final MediaItem.ClippingConfiguration.Builder real = new MediaItem.ClippingConfiguration.Builder();
}
