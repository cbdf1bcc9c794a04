/*
 * Uses the base comparator first and, only on a tie, orders Triples by their second element as a
 * nullable Comparable, with null first.
 */
package net.zaltalio.hoopclip.analysis

import java.util.Comparator

class ThreetwoTrajectoryRecoverTopBoundaryPredecessorThenByComparator<T>(
	private val base: Comparator<T>
) : Comparator<T> {
	override fun compare(a: T, b: T): Int {
		val result = base.compare(a, b)
		if (result != 0) return result
		return compareValues(
			(a as Triple<*, *, *>).second as Comparable<Any?>?,
			(b as Triple<*, *, *>).second as Comparable<Any?>?
		)
	}
}
