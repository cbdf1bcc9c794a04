/*
 * Orders PixelBox entries by ascending frame, so earlier frames come first and equal frames tie.
 */
package net.zaltalio.hoopclip.analysis

internal class OnlineReleaseHistoryAssociationSegmentsComparator : Comparator<PixelBox> {
    override fun compare(o1: PixelBox, o2: PixelBox): Int {
        return compareValues(o1.frame, o2.frame)
    }
}
