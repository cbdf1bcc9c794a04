/*
 * Answers occlusion questions over person boxes keyed by frame number and then by track ID. Each
 * query scans a frame range or a short lookback window and compares boxes with
 * PersonOcclusion.bboxIou and smallerBoxCoverage. It then returns a yes/no or a list of covering
 * tracks. Queries only read the map and keep no state of their own, so they can run in any order.
 * A frame or track absent from the map simply counts as not seen.
 */
package net.zaltalio.hoopclip.analysis

import kotlin.math.hypot
import kotlin.math.max

internal class PersonOcclusionTimeline(
    private val people: Map<Int, Map<Int, PixelBox>>,
    val config: PersonOcclusionConfig = PersonOcclusionConfig(),
) {
    data class CoveringTrack(
        val frame: Int,
        val trackletId: Int,
    )

    /**
     * True once two frames in the inclusive range show both tracks with IoU at most 0.20 and
     * centres at least 0.35 taller-box heights apart; frames lacking either track are skipped.
     * Example: heights 100 and 80 with centres 40 apart give 0.40, which counts.
     */
    fun coexistingSeparated(
        trackA: Int,
        trackB: Int,
        fromFrame: Int,
        toFrame: Int,
    ): Boolean {
        var separatedFrames = 0
        for (frame in fromFrame..toFrame) {
            val a = people[frame]?.get(trackA) ?: continue
            val b = people[frame]?.get(trackB) ?: continue
            val normalizedDistance =
                hypot(a.cx - b.cx, a.cy - b.cy) /
                    max(1.0, max(a.height, b.height))
            if (
                PersonOcclusion.bboxIou(a, b) <= 0.20 &&
                    normalizedDistance >= 0.35
            ) {
                separatedFrames += 1
            }
        }
        return separatedFrames >= 2
    }

    fun coveringTracks(
        trackId: Int,
        fromFrame: Int,
        toFrame: Int,
    ): List<CoveringTrack> {
        // Anchors on the latest frame in the range that holds the track; if none does, the result
        // is empty.
        val anchorFrame = (toFrame downTo fromFrame).firstNotNullOfOrNull { frame ->
            people[frame]?.get(trackId)?.let { frame to it }
        }?.first ?: return emptyList()
        val anchor = people[anchorFrame]?.get(trackId) ?: return emptyList()
        val result = mutableListOf<CoveringTrack>()
        // Checks only frames after the anchor; any box overlapping the anchor box above
        // mergedCoverIou is listed, so one coverer can repeat across frames.
        for (frame in anchorFrame + 1..toFrame) {
            if (people[frame]?.containsKey(trackId) == true) continue
            for ((covererId, box) in people[frame].orEmpty()) {
                if (PersonOcclusion.bboxIou(anchor, box) > config.mergedCoverIou) {
                    result += CoveringTrack(frame, covererId)
                }
            }
        }
        return result
    }

    fun overlap(
        frame: Int,
        trackId: Int,
        minimumIou: Double = 0.20,
        otherTrackId: Int? = null,
    ): Boolean {
        // False when the track is absent; otherwise any other box, or only otherTrackId's box when
        // given, must exceed minimumIou.
        val box = people[frame]?.get(trackId) ?: return false
        return people[frame].orEmpty().any { (otherId, other) ->
            otherId != trackId &&
                (otherTrackId == null || otherId == otherTrackId) &&
                PersonOcclusion.bboxIou(box, other) > minimumIou
        }
    }

    fun possibleMergeTakeover(
        frame: Int,
        trackId: Int,
        otherTrackId: Int,
    ): Boolean {
        // Only a track missing in this frame can have been taken over.
        if (people[frame]?.containsKey(trackId) == true) return false
        val otherBox = people[frame]?.get(otherTrackId) ?: return false
        // Lookback is clamped at frame 0: frame 5 with 12 missing frames allowed searches frames 4
        // down to 0.
        val earliest = max(0, frame - config.maximumMissingFrames)
        val previous = ((frame - 1) downTo earliest).firstNotNullOfOrNull { previousFrame ->
            people[previousFrame]?.get(trackId)?.let { previousFrame to it }
        } ?: return false
        val previousBox = previous.second
        if (PersonOcclusion.bboxIou(previousBox, otherBox) <= config.mergedCoverIou) return false
        val previousOther = people[previous.first]?.get(otherTrackId)
        // The other track must cover the last known box now and, in that earlier frame, have been
        // absent or already overlapping above cleanOverlapIou.
        return previousOther == null ||
            PersonOcclusion.bboxIou(previousBox, previousOther) > config.cleanOverlapIou
    }

    fun recentMergeRisk(
        frame: Int,
        headId: Int,
        bestPlayer: PixelBox? = null,
    ): Boolean {
        // Three patterns follow. The first two return true as soon as they match.
        val head = people[frame]?.get(headId) ?: return false
        val headArea = max(1.0, head.width * head.height)
        // A much smaller box covering the head now, while in the last few frames
        // the head was missing and that box was present.
        for ((otherId, other) in people[frame].orEmpty()) {
            if (otherId == headId) continue
            val otherArea = max(1.0, other.width * other.height)
            // Needs a box at least 1.4 times smaller: a head of area 14000 against 10000 passes,
            // against 11000 fails.
            if (
                PersonOcclusion.smallerBoxCoverage(head, other) >= 0.55 &&
                PersonOcclusion.bboxIou(head, other) >= 0.15 &&
                headArea >= otherArea * 1.4
            ) {
                // Scans the previous five frames, clamped at 0, for one where the head was missing
                // and the smaller box present.
                val headHiddenRecently = (max(0, frame - 5) until frame).any { previous ->
                    people[previous]?.containsKey(headId) != true &&
                        people[previous]?.containsKey(otherId) == true
                }
                if (headHiddenRecently) return true
            }
        }
        // The head was missing in the previous frame, while a box covering it was there,
        // vanished now, and coexisted with the head a little earlier.
        val previousFrame = frame - 1
        val previousPeople = people[previousFrame].orEmpty()
        if (!previousPeople.containsKey(headId)) {
            for ((otherId, other) in previousPeople) {
                if (otherId == headId) continue
                if (
                    people[frame]?.containsKey(otherId) == true ||
                    PersonOcclusion.smallerBoxCoverage(head, other) < 0.70
                ) {
                    continue
                }
                // The earlier window runs from frame minus 8 up to but excluding the previous
                // frame.
                val coexisted = (max(0, frame - 8) until previousFrame).any { earlier ->
                    people[earlier]?.containsKey(headId) == true &&
                        people[earlier]?.containsKey(otherId) == true
                }
                if (coexisted) return true
            }
        }
        // Without a player box, only the two history patterns above can give true.
        if (bestPlayer == null) return false
        // The raw centre is used only when the raw size is positive and both raw coordinates are
        // finite; otherwise cx and cy are used.
        val anchorX = if (
            bestPlayer.rawWidth > 0.0 &&
            bestPlayer.rawHeight > 0.0 &&
            bestPlayer.rawCenterX.isFinite() &&
            bestPlayer.rawCenterY.isFinite()
        ) {
            bestPlayer.rawCenterX
        } else {
            bestPlayer.cx
        }
        val anchorY = if (
            bestPlayer.rawWidth > 0.0 &&
            bestPlayer.rawHeight > 0.0 &&
            bestPlayer.rawCenterX.isFinite() &&
            bestPlayer.rawCenterY.isFinite()
        ) {
            bestPlayer.rawCenterY
        } else {
            bestPlayer.cy
        }
        val ballPersonContactFraction =
            PersonOcclusion.observeBallContact(
                bestPlayer,
                head,
                emptyList(),
            ).ballPersonContactFraction
        val anchorInsideHead =
            head.x1 <= anchorX && anchorX <= head.x2 &&
                head.y1 <= anchorY && anchorY <= head.y2
        val uncontaminatedCurrentAnchor =
            !anchorInsideHead && ballPersonContactFraction <= 0.02
        // An anchor inside the head box, or a contact fraction above 0.02, ends the check with
        // false.
        if (!uncontaminatedCurrentAnchor) return false
        // With an uncontaminated anchor, a much smaller covering box in this or the previous frame
        // is enough, and no missing-head history is needed.
        return listOf(frame, frame - 1).any { checkedFrame ->
            people[checkedFrame].orEmpty().any { (otherId, other) ->
                otherId != headId &&
                    headArea >= max(1.0, other.width * other.height) * 1.4 &&
                    PersonOcclusion.smallerBoxCoverage(head, other) >= 0.55 &&
                    PersonOcclusion.bboxIou(head, other) >= 0.15
            }
        }
    }
}
