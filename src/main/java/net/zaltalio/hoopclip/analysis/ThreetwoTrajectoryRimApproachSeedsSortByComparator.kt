/*
 * Orders Triples by the frame of their second element, a PixelBox, returning compareFrame(b's box,
 * a's box frame).
 */
package net.zaltalio.hoopclip.analysis

import java.util.Comparator

class ThreetwoTrajectoryRimApproachSeedsSortByComparator<T> : Comparator<T> {
	override fun compare(a: T, b: T): Int {
		val frame = ((a as Triple<*, *, *>).second as PixelBox).frame
		return AnalysisUtils.compareFrame((b as Triple<*, *, *>).second as PixelBox, frame)
	}
}
