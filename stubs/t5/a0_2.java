// Adapter: MediaItem.LocalConfiguration (uri, mimeType, drm, streamKeys, subtitles, imageDurationMs) under its
// renamed name; the media item takes its uri and mime type.
package t5;

import android.net.Uri;

import java.util.List;

public class a0_2 {
    public final Uri uri;
    public final String mimeType;

    public a0_2(Uri uri, String mimeType, Object drmConfiguration, List streamKeys, Object subtitleConfigurations,
            long imageDurationMs) {
        this.uri = uri;
        this.mimeType = mimeType;
    }
}
