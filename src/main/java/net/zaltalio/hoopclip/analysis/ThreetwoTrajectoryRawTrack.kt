/*
 * Holds one raw track's PixelBox rows. The rows property can be reassigned, and equality compares
 * rows.
 */
package net.zaltalio.hoopclip.analysis

data class RawTrack(var rows: List<PixelBox>)
