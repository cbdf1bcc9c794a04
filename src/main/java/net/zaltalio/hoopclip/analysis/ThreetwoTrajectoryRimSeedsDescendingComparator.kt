/*
 * Returns AnalysisUtils.compareFrame(a, b.frame), the reverse argument order of compareFrame(b,
 * a.frame).
 */
package net.zaltalio.hoopclip.analysis

import java.util.Comparator

class ThreetwoTrajectoryRimSeedsDescendingComparator<T> : Comparator<T> {
	override fun compare(a: T, b: T): Int {
		val frame = (b as PixelBox).frame
		return AnalysisUtils.compareFrame(a as PixelBox, frame)
	}
}
