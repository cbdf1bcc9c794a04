/*
 * Holds an immutable span of clip time in milliseconds under a non-null id, with equality and hash
 * covering id, start and end.
 */
package app.analysis;

import a8.d_2;

import app.reflect.j_2;

public final class Segment {
    public final String id;
    public final long startMs;
    public final long endMs;

    public Segment(long startMs, long endMs, String id) {

        j_2.e("id", id);

        this.id = id;
        this.startMs = startMs;
        this.endMs = endMs;
    }

    public long durationMs() {
        long d = endMs - startMs;

        // A reversed span counts as empty, so start 5000 and end 3000 give 0 instead of -2000.
        return d < 0 ? 0 : d;
    }

    @Override
    public boolean equals(Object other) {

        if (this == other) return true;

        if (!(other instanceof Segment)) return false;

        Segment that = (Segment) other;

        if (!j_2.a(id, that.id)) return false;
        if (startMs != that.startMs) return false;

        return endMs == that.endMs;
    }

    @Override
    public int hashCode() {

        // The hash mixes all three fields that equals compares, so equal segments always hash
        // alike.
        int result = id.hashCode() * 31;

        result = d_2.f(startMs, result, 31);

        return Long.hashCode(endMs) + result;
    }

    @Override
    public String toString() {
        return "Segment(id=" + id +
            ", startMs=" + startMs +
            ", endMs=" + endMs + ")";
    }
}
