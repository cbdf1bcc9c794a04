// Adapter: androidx.media3.common.MediaItem under its renamed name, made as the app makes it
// (mediaId, clipping, local configuration, request metadata, live configuration, metadata) or around a real one.
package t5;

import androidx.media3.common.MediaItem;

public class d0_2 {
    public final MediaItem real;

    public d0_2(MediaItem real) {
        this.real = real;
    }

    public d0_2(String mediaId, x_2 clipping, a0_2 local, z_2 requestMetadata, g0_2 live, b0_2 metadata) {
        MediaItem.Builder builder = new MediaItem.Builder()
                .setMediaId(mediaId)
                .setClippingConfiguration(clipping.real)
                .setRequestMetadata(requestMetadata.real)
                .setLiveConfiguration(live.real)
                .setMediaMetadata(metadata.real);
        if (local != null) {
            builder.setUri(local.uri).setMimeType(local.mimeType);
        }
        this.real = builder.build();
    }
}
