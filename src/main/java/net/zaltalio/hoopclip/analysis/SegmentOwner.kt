/*
 * Pairs a segment id with a track id and its posterior value.
 */
package net.zaltalio.hoopclip.analysis

data class SegmentOwner(val segmentId: Int, val trackId: Int, val posterior: Double)
