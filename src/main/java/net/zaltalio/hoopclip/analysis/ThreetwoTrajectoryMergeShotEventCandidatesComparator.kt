/*
 * Orders ClassifiedShot values by frame, ascending.
 */
package net.zaltalio.hoopclip.analysis

import java.util.Comparator

class ThreetwoTrajectoryMergeShotEventCandidatesComparator<T> : Comparator<T> {
	override fun compare(a: T, b: T): Int {
		return compareValues(
			(a as ClassifiedShot).frame,
			(b as ClassifiedShot).frame
		)
	}
}
