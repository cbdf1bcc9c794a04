/*
 * Orders Triples by their first element as a nullable Comparable, ascending, with null first.
 */
package net.zaltalio.hoopclip.analysis

import java.util.Comparator

class ThreetwoTrajectoryRecoverTopBoundaryPredecessorComparator<T> : Comparator<T> {
	override fun compare(a: T, b: T): Int {
		return compareValues(
			(a as Triple<*, *, *>).first as Comparable<Any?>?,
			(b as Triple<*, *, *>).first as Comparable<Any?>?
		)
	}
}
