/*
 * Orders SegmentOwner entries by descending posterior, because the two arguments are swapped in
 * compareValues.
 */
package net.zaltalio.hoopclip.analysis

internal class OnlineReleaseHistoryUpdateComparator : Comparator<SegmentOwner> {
    override fun compare(o1: SegmentOwner, o2: SegmentOwner): Int {
        return compareValues(o2.posterior, o1.posterior)
    }
}
