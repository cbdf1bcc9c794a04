/*
 * An immutable value holding a recording's duration and its list of live events. Equality, hashing
 * and the string form are all based on those two fields.
 */
package app.camera;

import java.util.List;

import app.reflect.Intrinsics;

public final class RecordingResult {
    public final double duration;
    public final List liveEvents;

    public RecordingResult(double duration, List liveEvents) {
        this.duration = duration;
        this.liveEvents = liveEvents;
    }

    @Override
    public boolean equals(Object other) {
        RecordingResult that;
        if (this == other) {
            return true;
        } else if (!(other instanceof RecordingResult)) {
            return false;
        } else {
            that = (RecordingResult) other;
            // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0, unlike
            // ==.
            if (Double.compare(this.duration, that.duration) != 0) {
                return false;
            } else {
                return Intrinsics.areEqual(this.liveEvents, that.liveEvents);
            }
        }
    }

    @Override
    public int hashCode() {
        // Computed as 31 * hash(duration) + hash(list). A null list contributes 0, so liveEvents
        // may be null without throwing here.
        int result = Double.hashCode(this.duration) * 31;
        List events = this.liveEvents;
        int eventsHash;
        if (events == null) {
            eventsHash = 0;
        } else {
            eventsHash = events.hashCode();
        }

        return result + eventsHash;
    }

    @Override
    public String toString() {
        return "RecordingResult(duration=" + this.duration + ", liveEvents=" + this.liveEvents + ")";
    }
}
