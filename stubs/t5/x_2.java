// Adapter: MediaItem.ClippingConfiguration under its renamed name, built from its builder (t5.v).
package t5;

import androidx.media3.common.MediaItem;

public class x_2 {
    public final MediaItem.ClippingConfiguration real;

    public x_2(v builder) {
        this.real = builder.real.build();
    }
}
