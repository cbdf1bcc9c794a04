/*
 * Pairs an arbitrary value with the Timeline taken from a MediaPeriodInfo at construction, and
 * exposes both through ValueTimelinePair.
 */
package app.media2;

import androidx.media3.common.Timeline;
import source.MediaPeriodInfo;

public final class MediaPeriodHolder implements ValueTimelinePair {

    public final Object value;
    /**
     * Not final, so the timeline can be replaced after construction while value stays fixed.
     */
    public Timeline timeline;

    public MediaPeriodHolder(Object value, MediaPeriodInfo info) {
        this.value = value;
        this.timeline = info.timeline;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final Timeline getTimeline() {
        return this.timeline;
    }
}
