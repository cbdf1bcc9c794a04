// Adapter: androidx.media3.common.Format (the format of a muxer track).
package t5;

import androidx.media3.common.Format;

public final class p_2 {
    public final Format format;

    public p_2(Format format) {
        this.format = format;
    }
}
