// Adapter: androidx.media3.common.MediaItem.ClippingConfiguration (ClippingProperties), built from t5.v.
package t5;

import androidx.media3.common.MediaItem;

public final class x_2 {
    public final MediaItem.ClippingConfiguration configuration;

    public x_2(v builder) {
        this.configuration = builder.builder.build();
    }
}
