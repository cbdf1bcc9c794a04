package ownership

import net.zaltalio.hoopclip.analysis.RankedOwner

/** True when the owner's ball segment is one of the shooter segments. */
fun RankedOwner.segmentIn(segmentIds: Set<Int>): Boolean = segmentId in segmentIds
