/*
 * Gives person boxes stable integer IDs across calls to update by greedily pairing each live track
 * with the remaining box of highest IoU. Tracks unseen for longer than maxGap are dropped first,
 * and unmatched boxes start new tracks. reset clears the tracks and restarts IDs at 1.
 */
package net.zaltalio.hoopclip.analysis

import android.graphics.RectF

internal class PersonIOUTracker {
    private data class Track(
        val id: Int,
        var box: RectF,
        var lastTime: Double,
    )

    private val tracks = mutableListOf<Track>()
    private var nextID = 1
    private val iouThreshold = 0.28f
    private val maxGap = 0.45

    fun reset() {
        tracks.clear()
        nextID = 1
    }

    fun update(time: Double, boxes: List<RectF>): List<PersonTrackSample> {
        // Expiry runs before matching, so a track whose gap exceeds 0.45 can never claim a box.
        tracks.removeAll { time - it.lastTime > maxGap }
        val samples = mutableListOf<PersonTrackSample>()
        val remaining = boxes.toMutableList()

        // Tracks are tried in creation order, so an older track wins a box that two tracks
        // overlap.
        for (track in tracks) {
            var bestIndex = -1
            var bestBox: RectF? = null
            var bestIou = 0f
            remaining.forEachIndexed { index, box ->
                val iou = RectGeometry.iou(track.box, box)
                if (iou > bestIou) {
                    bestIou = iou
                    bestIndex = index
                    bestBox = box
                }
            }
            val matched = bestBox
            // A best IoU of 0.25 misses the 0.28 threshold, so that box starts a new ID.
            if (bestIou >= iouThreshold && matched != null && bestIndex >= 0) {
                track.box = matched
                track.lastTime = time
                samples.add(PersonTrackSample(track.id, time, matched))
                remaining.removeAt(bestIndex)
            }
        }

        for (box in remaining) {
            val track = Track(nextID++, box, time)
            tracks.add(track)
            samples.add(PersonTrackSample(track.id, time, box))
        }

        return samples
    }
}
