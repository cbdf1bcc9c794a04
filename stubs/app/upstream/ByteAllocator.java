// Adapter: androidx.media3.exoplayer.upstream.DefaultAllocator (final there, so held): trimOnReset with the
// default 64 KiB segments, as the player's default load control makes it.
package app.upstream;

import androidx.media3.common.C;
import androidx.media3.exoplayer.upstream.DefaultAllocator;

public final class ByteAllocator {
    public final DefaultAllocator allocator;

    public ByteAllocator() {
        this.allocator = new DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE);
    }
}
