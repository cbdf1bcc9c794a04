/*
 * Immutable value for one numbered clip taken from a shot event, with start and end positions and
 * a total clip count. equals, hashCode and toString each draw on all six fields, so a field added
 * here has to be added to all three.
 */
package app.export;

import hashing.HashAndAppendHelper;
import net.zaltalio.hoopclip.analysis.AnalysisUtils;
import net.zaltalio.hoopclip.data.ShotEvent;

/**
 * A numbered clip of a shot event, running from start to end.
 */
public final class ClipSegment {

    /**
     * index and total are kept as given; nothing here checks that index is below total or that
     * start comes before end.
     */
    public final String id;
    public final int index;
    public final int total;
    public final ShotEvent event;
    public final double start;
    public final double end;

    public ClipSegment(String id, int index, int total, ShotEvent event, double start, double end) {
        pa.j_2.e("id", id);
        pa.j_2.e("event", event);
        this.id = id;
        this.index = index;
        this.total = total;
        this.event = event;
        this.start = start;
        this.end = end;
    }

    @Override
    public final String toString() {
        return "Clip(id=" + this.id
                + ", index=" + this.index
                + ", total=" + this.total
                + ", event=" + this.event
                + ", start=" + this.start
                + ", end=" + this.end + ")";
    }

    @Override
    public final int hashCode() {
        // Folds id, index, total, event and start in that order with multiplier 31, then adds the
        // hash of end. Intermediate sums may overflow and wrap, which does not matter for a hash.
        return Double.hashCode(this.end)
                + AnalysisUtils.hashDouble(
                        (this.event.hashCode()
                                + HashAndAppendHelper.hashInt(this.total,
                                        HashAndAppendHelper.hashInt(this.index, this.id.hashCode() * 31, 31),
                                        31))
                                * 31,
                        31,
                        this.start);
    }

    @Override
    public final boolean equals(Object other) {
        // The same reference is equal at once. Otherwise the type is checked and the fields are
        // compared in declaration order, returning false at the first difference.
        if (this != other) {
            if (!(other instanceof ClipSegment)) {
                return false;
            }

            ClipSegment segment = (ClipSegment) other;

            if (!pa.j_2.a(this.id, segment.id)) {
                return false;
            }

            if (this.index != segment.index) {
                return false;
            }

            if (this.total != segment.total) {
                return false;
            }

            if (!pa.j_2.a(this.event, segment.event)) {
                return false;
            }

            // Double.compare instead of != treats two NaN values as equal and treats 0.0 and -0.0
            // as different.
            if (Double.compare(this.start, segment.start) != 0) {
                return false;
            }

            if (Double.compare(this.end, segment.end) != 0) {
                return false;
            }
        }

        return true;
    }
}
