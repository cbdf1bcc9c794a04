// Adapter: androidx.media3.common.MediaItem.LiveConfiguration, built from t5.y_2.
package t5;

import androidx.media3.common.MediaItem;

public final class z_2 {
    public final MediaItem.LiveConfiguration configuration;

    public z_2(y_2 builder) {
        this.configuration = builder.builder.build();
    }
}
