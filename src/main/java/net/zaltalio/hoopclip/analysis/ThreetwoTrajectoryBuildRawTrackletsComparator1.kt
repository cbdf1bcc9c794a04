/*
 * Orders Triples by their first element, read as a nullable Double, ascending, with null first.
 */
package net.zaltalio.hoopclip.analysis

import java.util.Comparator

class ThreetwoTrajectoryBuildRawTrackletsComparator1<T> : Comparator<T> {
	override fun compare(a: T, b: T): Int {
		return compareValues(
			(a as Triple<*, *, *>).first as Double?,
			(b as Triple<*, *, *>).first as Double?
		)
	}
}
