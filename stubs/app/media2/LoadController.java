// Adapter: androidx.media3.exoplayer.DefaultLoadControl made with the given buffer-for-playback and
// buffer-for-playback-after-rebuffer durations (ms); the other settings are the library defaults.
package app.media2;

import androidx.media3.exoplayer.DefaultLoadControl;

import app.upstream.ByteAllocator;

public class LoadController extends DefaultLoadControl {
    public LoadController(ByteAllocator allocator, int bufferForPlaybackMs, int bufferForPlaybackAfterRebufferMs) {
        super(allocator.allocator, DEFAULT_MIN_BUFFER_MS, DEFAULT_MAX_BUFFER_MS, bufferForPlaybackMs,
                bufferForPlaybackAfterRebufferMs, DEFAULT_TARGET_BUFFER_BYTES,
                DEFAULT_PRIORITIZE_TIME_OVER_SIZE_THRESHOLDS, DEFAULT_BACK_BUFFER_DURATION_MS,
                DEFAULT_RETAIN_BACK_BUFFER_FROM_KEYFRAME);
    }
}
