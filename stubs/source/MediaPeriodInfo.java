// Adapter: androidx.media3.exoplayer.source.MaskingMediaSource as the in-tree player code reads it (field
// timeline = getTimeline() when the holder is made).
package source;

import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.MaskingMediaSource;

public final class MediaPeriodInfo {
    public final MaskingMediaSource source;
    public Timeline timeline;

    public MediaPeriodInfo(MaskingMediaSource source) {
        this.source = source;
        this.timeline = source.getTimeline();
    }
}
