/*
 * Ties a start-to-end frame span to segment ids, with exit, entry and unknown frame bounds.
 */
package net.zaltalio.hoopclip.analysis

data class BoundaryObservationLink(
    val startFrame: Int,
    val endFrame: Int,
    val segmentIds: List<Int>,
    val exitFrame: Int,
    val entryFrame: Int,
    val unknownStart: Int,
    val unknownEnd: Int
)
