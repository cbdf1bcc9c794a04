package segments

import net.zaltalio.hoopclip.analysis.RankedOwner

/** True when the owner holds one of the given ball segments. */
fun RankedOwner.matches(segmentIds: Set<Int>): Boolean = segmentId in segmentIds
