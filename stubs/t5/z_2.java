// Adapter: MediaItem.RequestMetadata under its renamed name, built from its builder (t5.y_2).
package t5;

import androidx.media3.common.MediaItem;

public class z_2 {
    public final MediaItem.RequestMetadata real;

    public z_2(y_2 builder) {
        this.real = builder.real.build();
    }
}
