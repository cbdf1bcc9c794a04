/*
 * Feature helpers for player re-identification: limiting rows to a scoped set of segments, picking
 * a frame to anchor an identity search, building appearance prototypes, grading crops by overlap
 * with other people, building a colour histogram of the torso and grouping nearby frames. A
 * prototype comes from evenly spaced rows, encoded from the frames the provider returns and
 * averaged by PlayerIdentity.normalizedMean. Crop grading is what decides which rows may feed a
 * prototype when display segments are refined.
 */
package net.zaltalio.hoopclip.analysis

import android.graphics.Bitmap
import android.graphics.Color
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

object PlayerReidFeatures {
    /**
     * Unless the mode is "bounded", every row is returned; otherwise a row stays only if a scope
     * segment has its track and covers its frame inclusively.
     */
    fun identityReferenceRows(event: PlayerIdentityEvent, rows: List<PixelBox>): List<PixelBox>
        = if (event.identityScope.mode != "bounded") rows else rows.filter { row ->
            event.identityScope.segments.any { it.trackletId == row.localTrackId && it.startFrame <= row.frame && row.frame <= it.endFrame }
        }

    /**
     * The three observed frames are tried in this order, and one outside 1..eventFrame is skipped.
     * If none fits, control evidence for the shooter or top candidate track gives its
     * latest-ending valid segment end; otherwise the result is null.
     */
    fun identitySearchAnchor(event: PlayerIdentityEvent): IdentitySearchAnchor? = listOf(
        "first_free_observation" to event.firstFreeObservedFrame,
        "final_attribution_interval" to event.releaseEndFrame,
        "last_control_observation" to event.lastControlledFrame,
    ).firstNotNullOfOrNull { (source, frame) ->
        frame?.takeIf { it in 1..event.eventFrame }?.let { IdentitySearchAnchor(it, source) }
    } ?: (event.shooterTrackletId ?: event.topCandidateTrackId)?.let { trackId ->
        val candidates = if (event.identityScope.evidence == "control") buildList {
            event.identityScope.segments.filter {
                it.trackletId == trackId && it.startFrame > 0 && it.startFrame <= it.endFrame && it.endFrame <= event.eventFrame
            }.forEach { add("candidate_control_segment_end" to it.endFrame) }
        } else emptyList()
        candidates.maxByOrNull { it.second }?.let { (source, frame) ->
            IdentitySearchAnchor(frame, source)
        }
    }

    fun prototype(rows: List<PixelBox>, provider: ReidFrameProvider, encoder: AppearanceEncoder, sampleCount: Int): FloatArray? {
        // Rows whose frame the provider cannot supply are dropped, so fewer embeddings than
        // sampleCount may be averaged.
        val embeddings = sample(rows, sampleCount).mapNotNull { provider.frame(it.frame)?.let { frame -> encoder.encode(frame, it) } }
        return PlayerIdentity.normalizedMean(embeddings)
    }

    fun sample(rows: List<PixelBox>, count: Int): List<PixelBox> {
        val sorted = rows.sortedBy { it.frame }
        if (count <= 0) return emptyList()
        if (sorted.size <= count) return sorted
        // With 10 rows and count 4, the indices are round(0), round(3), round(6) and round(9), so
        // both ends are kept. With count 1 the divisor is coerced to 1 and only the earliest row
        // is returned.
        return (0 until count).map { sorted[((it.toDouble() * (sorted.size - 1)) / (count - 1).coerceAtLeast(1)).roundToInt()] }
    }

    /**
     * Centres 30 px apart across and 40 px down give 50. With heights 100 and 150 this becomes 50
     * / 125 = 0.4.
     */
    fun normalizedCenterDistance(left: PixelBox, right: PixelBox) = hypot(left.cx - right.cx, left.cy - right.cy) / ((left.height + right.height) / 2.0).coerceAtLeast(1.0)

    fun identityCropQuality(person: PixelBox, peers: List<PixelBox>): CropQuality {
        var peakIoU = 0.0
        var peakOverlap = 0.0
        val area = max(1.0, person.width * person.height)
        peers.filter { it.localTrackId != person.localTrackId }.forEach { peer ->
            val overlap = max(0.0, min(person.x2, peer.x2) - max(person.x1, peer.x1))
            // This is the share of the person's own area that a peer covers, unlike IoU. A small
            // box inside a large peer can have low IoU and still reach 1.0 here.
            peakOverlap = max(peakOverlap, overlap * max(0.0, min(person.y2, peer.y2) - max(person.y1, peer.y1)) / area)
            peakIoU = max(peakIoU, PersonOcclusion.bboxIou(person, peer))
        }
        val mixed = peakIoU >= 0.30 || peakOverlap >= 0.50
        val lowConfidence = person.confidence < 0.40
        // A mixed crop reports its overlap reason even when its confidence is also low.
        return CropQuality(!mixed && !lowConfidence, peakIoU, peakOverlap, when {
            mixed -> "mixed_person_crop"
            lowConfidence -> "low_detection_confidence"
            else -> "usable"
        })
    }

    // Bins: 0 dark, 1 grey, 2 bright unsaturated, 3..14 hue sectors of 30 degrees.
    fun torsoHistogram(bitmap: Bitmap, box: PixelBox): FloatArray? {
        // The crop keeps the middle 60% of the width and runs from 20% to 60% down the box.
        // Clamping to the bitmap size keeps getPixel in range, because the loops exclude the upper
        // bound.
        val x1 = (box.x1 + 0.20 * box.width).roundToInt().coerceIn(0, bitmap.width)
        val x2 = (box.x2 - 0.20 * box.width).roundToInt().coerceIn(0, bitmap.width)
        val y1 = (box.y1 + 0.20 * box.height).roundToInt().coerceIn(0, bitmap.height)
        val y2 = (box.y1 + 0.60 * box.height).roundToInt().coerceIn(0, bitmap.height)
        if (x2 <= x1 || y2 <= y1) return null
        val raw = FloatArray(15)
        var total = 0
        val hsv = FloatArray(3)
        for (y in y1 until y2) for (x in x1 until x2) {
            Color.colorToHSV(bitmap.getPixel(x, y), hsv)
            val brightness = hsv[2] * 255f
            val saturation = hsv[1] * 255f
            val bin = when {
                brightness < 40f -> 0
                saturation < 60f && brightness < 170f -> 1
                saturation < 60f -> 2
                else -> 3 + (hsv[0].toInt() / 30).coerceIn(0, 11)
            }
            raw[bin] += 1f
            total++
        }
        if (total == 0) return null
        // Dividing by the pixel count makes the bins sum to 1, so crops of different sizes compare
        // directly.
        for (index in raw.indices) raw[index] /= total.toFloat()
        return raw
    }

    /**
     * Frames [10, 3, 7, 20, 12] become [3, 7, 10, 12] and [20]. Each gap is measured from the
     * group's last frame, so one group can span more than the neighborhood.
     */
    fun conflictGroups(frames: List<Int>, neighborhood: Int = 4): List<List<Int>> = frames.distinct().sorted().fold(mutableListOf<MutableList<Int>>()) { groups, frame ->
        if (groups.isNotEmpty() && frame - groups.last().last() <= neighborhood) groups.last().add(frame) else groups.add(mutableListOf(frame))
        groups
    }

}
