/*
 * Orders RawTrack values by the frame of their last row, ascending. A track with no rows counts as
 * frame 0.
 */
package net.zaltalio.hoopclip.analysis

import java.util.Comparator

class ThreetwoTrajectoryBuildRawTrackletsComparator2<T> : Comparator<T> {
	override fun compare(a: T, b: T): Int {
		val first = (a as RawTrack).rows.lastOrNull()?.frame ?: 0
		val second = (b as RawTrack).rows.lastOrNull()?.frame ?: 0
		return compareValues(first, second)
	}
}
