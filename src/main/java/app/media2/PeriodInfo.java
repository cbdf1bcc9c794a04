/*
 * Holds an immutable description of one media period: its id, four positions and four flags about
 * its place in the timeline and its ads. The constructor rejects flag combinations that contradict
 * each other. The two with-methods return a copy that differs in one position, or the same
 * instance when nothing changes. equals and hashCode cover every field, so two descriptions with
 * the same values compare and hash alike.
 */
package app.media2;

import app.source.PeriodId;
import app.util.Guard;

import java.util.Objects;

public final class PeriodInfo {
    public final PeriodId periodId;
    public final long startPositionUs;
    public final long contentPositionUs;
    public final long endPositionUs;
    public final long durationUs;
    public final boolean isLastInTimeline;
    public final boolean isFinal;
    public final boolean hasPrerollAd;
    public final boolean hasPostrollAd;

    /**
     * The parameter order puts durationUs before endPositionUs, unlike the field order. Swapping
     * two long arguments still compiles, so callers must follow this signature exactly.
     */
    public PeriodInfo(PeriodId periodId,
                      long startPositionUs, long contentPositionUs, long durationUs, long endPositionUs,
                      boolean isLastInTimeline, boolean isFinal, boolean hasPrerollAd, boolean hasPostrollAd) {
        // Either ad flag requires isFinal, and isLastInTimeline excludes isFinal and both ad
        // flags. Example: isFinal false with hasPrerollAd true passes this first check but fails
        // the second.
        Guard.checkArgument(!hasPostrollAd || isFinal);
        Guard.checkArgument(!hasPrerollAd || isFinal);
        Guard.checkArgument(!isLastInTimeline || (!isFinal && !hasPrerollAd && !hasPostrollAd));
        this.periodId = periodId;
        this.startPositionUs = startPositionUs;
        this.contentPositionUs = contentPositionUs;
        this.durationUs = durationUs;
        this.endPositionUs = endPositionUs;
        this.isLastInTimeline = isLastInTimeline;
        this.isFinal = isFinal;
        this.hasPrerollAd = hasPrerollAd;
        this.hasPostrollAd = hasPostrollAd;
    }

    /**
     * Returns this when the value is unchanged, so a reference comparison tells callers whether
     * anything changed. Otherwise it builds a new instance with every other field copied, which
     * runs the constructor checks again.
     */
    public PeriodInfo withContentPositionUs(long contentPositionUs) {
        if (contentPositionUs == this.contentPositionUs) {
            return this;
        }
        return new PeriodInfo(periodId, startPositionUs, contentPositionUs, durationUs, endPositionUs,
                isLastInTimeline, isFinal, hasPrerollAd, hasPostrollAd);
    }

    /**
     * Same rule as withContentPositionUs, applied to the start position.
     */
    public PeriodInfo withStartPositionUs(long startPositionUs) {
        if (startPositionUs == this.startPositionUs) {
            return this;
        }
        return new PeriodInfo(periodId, startPositionUs, contentPositionUs, durationUs, endPositionUs,
                isLastInTimeline, isFinal, hasPrerollAd, hasPostrollAd);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class rather than instanceof. Because the class is final, the two
        // give the same result.
        if (obj == null || PeriodInfo.class != obj.getClass()) {
            return false;
        }
        PeriodInfo other = (PeriodInfo) obj;
        return startPositionUs == other.startPositionUs
                && contentPositionUs == other.contentPositionUs
                && durationUs == other.durationUs
                && endPositionUs == other.endPositionUs
                && isLastInTimeline == other.isLastInTimeline
                && isFinal == other.isFinal
                && hasPrerollAd == other.hasPrerollAd
                && hasPostrollAd == other.hasPostrollAd
                && Objects.equals(periodId, other.periodId);
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + periodId.hashCode();
        // Each cast keeps only the low 32 bits of a long, so positions 0 and 4294967296 contribute
        // the same value. Equal objects still hash equally, which is all equals requires.
        result = 31 * result + (int) startPositionUs;
        result = 31 * result + (int) contentPositionUs;
        result = 31 * result + (int) durationUs;
        result = 31 * result + (int) endPositionUs;
        result = 31 * result + (isLastInTimeline ? 1 : 0);
        result = 31 * result + (isFinal ? 1 : 0);
        result = 31 * result + (hasPrerollAd ? 1 : 0);
        result = 31 * result + (hasPostrollAd ? 1 : 0);
        return result;
    }
}
