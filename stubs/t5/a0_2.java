// Adapter: androidx.media3.common.MediaItem.LocalConfiguration (uri, mime type, DRM, stream keys,
// subtitle configurations, image duration); the player reads the uri and mime type.
package t5;

import android.net.Uri;

import java.util.List;

public final class a0_2 {
    public final Uri uri;
    public final String mimeType;

    public a0_2(Uri uri, String mimeType, Object drmConfiguration, List<?> streamKeys, m9.e1_2 subtitleConfigurations,
                long imageDurationMs) {
        this.uri = uri;
        this.mimeType = mimeType;
    }
}
