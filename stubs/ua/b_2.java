// Adapter: kotlin.ranges.ClosedFloatRange, made by RangesKt.rangeTo(start, endInclusive).
package ua;

import kotlin.ranges.ClosedFloatingPointRange;

public final class b_2 implements ClosedFloatingPointRange<Float> {
    private final ClosedFloatingPointRange<Float> range;

    public b_2(float start, float endInclusive) {
        this.range = kotlin.ranges.RangesKt.rangeTo(start, endInclusive);
    }

    @Override
    public Float getStart() {
        return range.getStart();
    }

    @Override
    public Float getEndInclusive() {
        return range.getEndInclusive();
    }

    @Override
    public boolean contains(Float value) {
        return range.contains(value);
    }

    @Override
    public boolean isEmpty() {
        return range.isEmpty();
    }

    @Override
    public boolean lessThanOrEquals(Float a, Float b) {
        return range.lessThanOrEquals(a, b);
    }

    @Override
    public boolean equals(Object other) {
        // A plain range with the same bounds also counts as equal here, but that range's own
        // equals rejects this wrapper, unlike kotlin's ClosedFloatRange, whose equality holds both
        // ways.
        return other instanceof b_2 ? range.equals(((b_2) other).range) : range.equals(other);
    }

    @Override
    public int hashCode() {
        return range.hashCode();
    }

    @Override
    public String toString() {
        return range.toString();
    }
}
