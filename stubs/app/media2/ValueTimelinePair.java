// Stand-in: androidx.media3.exoplayer.MediaSourceInfoHolder (package-private in media3): a uid with its timeline.
package app.media2;

import androidx.media3.common.Timeline;

public interface ValueTimelinePair {
    Object getValue();

    Timeline getTimeline();
}
