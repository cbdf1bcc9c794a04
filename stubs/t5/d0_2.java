// Adapter: androidx.media3.common.MediaItem, built from its renamed parts (media id, clipping, local
// configuration with the uri, live configuration, media metadata, request metadata).
package t5;

import androidx.media3.common.MediaItem;

public final class d0_2 {
    public final MediaItem item;

    public d0_2(MediaItem item) {
        this.item = item;
    }

    public d0_2(String mediaId, x_2 clipping, a0_2 local, z_2 live, g0_2 metadata, b0_2 request) {
        MediaItem.Builder builder = new MediaItem.Builder().setMediaId(mediaId)
                .setClippingConfiguration(clipping.configuration).setLiveConfiguration(live.configuration)
                .setMediaMetadata(metadata.metadata).setRequestMetadata(request.metadata);
        if (local != null) {
            builder.setUri(local.uri).setMimeType(local.mimeType);
        }
        this.item = builder.build();
    }
}
