/*
 * Returns AnalysisUtils.compareFrame(b, a.frame) for two PixelBoxes, so that function's sign
 * convention sets the order.
 */
package net.zaltalio.hoopclip.analysis

import java.util.Comparator

class ThreetwoTrajectoryRimApproachSeedsComparator<T> : Comparator<T> {
	override fun compare(a: T, b: T): Int {
		val frame = (a as PixelBox).frame
		return AnalysisUtils.compareFrame(b as PixelBox, frame)
	}
}
