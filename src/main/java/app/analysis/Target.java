/*
 * Holds a value naming an id, a local millisecond offset, a loop flag and an index, and compares
 * by all four fields.
 */
package app.analysis;

import a8.d_2;

import app.reflect.j_2;

public final class Target {
    public final String id;

    public final long localMs;
    public final boolean loop;
    public final int index;

    /**
     * Unlike Segment, the id is not checked here, so it may be null.
     */
    public Target(String id, long localMs, boolean loop, int index) {
        this.id = id;
        this.localMs = localMs;
        this.loop = loop;
        this.index = index;
    }

    @Override
    public boolean equals(Object obj) {

        if (this == obj) return true;

        if (!(obj instanceof Target)) return false;

        Target t = (Target) obj;

        if (!j_2.a(id, t.id)) return false;
        if (localMs != t.localMs) return false;
        if (loop != t.loop) return false;

        return index == t.index;
    }
    @Override
    public int hashCode() {

        // A null id hashes as 0, matching equals, which lets two null ids compare equal.
        int result = (id == null ? 0 : id.hashCode()) * 31;

        result = d_2.e(d_2.f(localMs, result, 31), loop, 31);

        return Integer.hashCode(index) + result;
    }
    @Override
    public String toString() {

        return "Target(id=" + id +
            ", localMs=" + localMs +
            ", loop=" + loop +
            ", index=" + index + ")";
    }
}
