// Adapter: androidx.media3.common.MediaMetadata under its renamed name (a = EMPTY).
package t5;

import androidx.media3.common.MediaMetadata;

public class b0_2 {
    public static final b0_2 a = new b0_2(MediaMetadata.EMPTY);

    public final MediaMetadata real;

    public b0_2(MediaMetadata real) {
        this.real = real;
    }
}
