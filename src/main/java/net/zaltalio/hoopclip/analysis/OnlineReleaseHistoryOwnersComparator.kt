/*
 * Orders RankedOwner entries by descending posterior, because the two arguments are swapped in
 * compareValues.
 */
package net.zaltalio.hoopclip.analysis

internal class OnlineReleaseHistoryOwnersComparator : Comparator<RankedOwner> {
    override fun compare(o1: RankedOwner, o2: RankedOwner): Int {
        return compareValues(o2.posterior, o1.posterior)
    }
}
