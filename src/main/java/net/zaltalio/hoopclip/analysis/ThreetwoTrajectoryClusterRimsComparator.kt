/*
 * Orders PixelBox values by confidence, highest first, because the arguments are swapped.
 */
package net.zaltalio.hoopclip.analysis

import java.util.Comparator

class ThreetwoTrajectoryClusterRimsComparator<T> : Comparator<T> {
	override fun compare(a: T, b: T): Int {
		return compareValues(
			(b as PixelBox).confidence,
			(a as PixelBox).confidence
		)
	}
}
