/*
 * Scans each identity event for an occlusion-driven track switch and returns repairs keyed by
 * event id. For each event it takes the source tracklet's boxes near the search anchor, finds the
 * other tracklet whose run of overlapping frames lies closest to that anchor, and builds an
 * appearance prototype from source boxes before that run. It then scores tracklets seen after the
 * run by cosine similarity to that prototype and records a two-segment repair only when the best
 * non-source tracklet clears every threshold. Events failing any step are left out of the result.
 */
package net.zaltalio.hoopclip.analysis

import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Detects an "A left and came back as B" identity switch around each event.
 *
 * It looks only at tracklets that are alive around the suspected wrong-jersey
 * frame, requires geometric occlusion by another tracklet on at least two
 * frames, and accepts a replacement tracklet only when appearance similarity
 * is strongly above both the current local identity and the next-best
 * alternative.
 */
object PlayerReidRepair {
    data class Candidate(
        val id: Int,
        val similarity: Double,
        val start: Int,
        val end: Int,
    )

    fun detectEventIdentitySwitches(
        people: List<PixelBox>,
        events: List<PlayerIdentityEvent>,
        provider: ReidFrameProvider,
        encoder: AppearanceEncoder,
        frameRate: Double,
        crossFrameThreshold: Int = 6,
        geometricOcclusionIou: Double = 0.30,
        minReplacementSimilarity: Double = 0.80,
        minReplacementLeadOverCurrent: Double = 0.10,
        minReplacementLeadOverNextAlternative: Double = 0.08,
        attributionEvidence: Map<Int, EventReidEvidence> = emptyMap(),
    ): Map<Int, IdentitySwitchRepair> {
        val peopleByTid = people.groupBy { it.localTrackId }
        val result = linkedMapOf<Int, IdentitySwitchRepair>()
        events.forEach { event ->
            val sourceTid = event.shooterTrackletId ?: event.topCandidateTrackId ?: return@forEach
            val search = PlayerReidFeatures.identitySearchAnchor(event) ?: return@forEach
            val source = peopleByTid[sourceTid].orEmpty()
            val nearby = source.filter {
                // With frameRate 30, source boxes run from 90 frames before the anchor, clamped to
                // frame 1, to 15 frames after the event.
                it.frame >= maxOf(1, search.frame - (3 * frameRate).roundToInt()) &&
                    it.frame <= event.eventFrame + (frameRate * 0.5).roundToInt()
            }
            val sourceByFrame = nearby.associateBy { it.frame }
            // Among the other tracklets' overlap groups of at least two frames, up to a short gap
            // past the anchor (5 frames at 30 fps), the group whose nearer end is closest to the
            // anchor wins.
            val overlapped = peopleByTid
                .filterKeys { it != sourceTid }
                .flatMap { (otherTid, boxes) ->
                    val overlapFrames = boxes
                        .filter { it.frame in sourceByFrame && it.frame <= search.frame + maxOf(3, (frameRate * 0.17).roundToInt()) }
                        .filter { PersonOcclusion.bboxIou(sourceByFrame.getValue(it.frame), it) >= geometricOcclusionIou }
                        .map { it.frame }
                    PlayerReidFeatures.conflictGroups(overlapFrames)
                        .filter { it.size >= 2 }
                        .map { otherTid to it }
                }
                .minByOrNull { (_, frames) -> minOf(abs(search.frame - frames.first()), abs(search.frame - frames.last())) }
                ?: return@forEach
            val repairStart = overlapped.second.first()
            val repairEnd = overlapped.second.last()
            // Reference rows end at least that gap before the overlap, so the occluder's pixels
            // stay out of the prototype.
            val prototypeRows = PlayerReidFeatures.identityReferenceRows(
                event,
                nearby.filter { it.frame <= repairStart - maxOf(3, (frameRate * 0.17).roundToInt()) },
            )
            val currentPrototype = PlayerReidFeatures.prototype(prototypeRows, provider, encoder, crossFrameThreshold)
                ?: return@forEach
            val seedBox = sourceByFrame[repairEnd] ?: sourceByFrame[repairStart] ?: return@forEach

            val candidates = peopleByTid.mapNotNull { (tid, boxes) ->
                val firstFrame = boxes.minOfOrNull { it.frame } ?: return@mapNotNull null
                // The source tracklet stays in so that its own post-overlap appearance becomes the
                // current score; other tracklets must start no earlier than the overlap.
                if (tid != sourceTid && firstFrame < repairStart) return@mapNotNull null
                val later = boxes.filter {
                    // With frameRate 30, repairEnd 100 and event 140, the window runs from 105 to
                    // min(155, 145) = 145.
                    it.frame >= repairEnd + maxOf(3, (frameRate * 0.17).roundToInt()) &&
                        it.frame <= minOf(
                            event.eventFrame + (frameRate * 0.5).roundToInt(),
                            repairEnd + (1.5 * frameRate).roundToInt(),
                        )
                }
                // At least three later boxes are needed, and the first must lie within 1.5
                // normalized center distance of the source's last box in the overlap.
                if (later.size < 3 || PlayerReidFeatures.normalizedCenterDistance(seedBox, later.first()) > 1.5) {
                    return@mapNotNull null
                }
                val replacementPrototype = PlayerReidFeatures.prototype(later, provider, encoder, crossFrameThreshold)
                    ?: return@mapNotNull null
                Candidate(
                    id = tid,
                    similarity = PlayerIdentity.cosine(currentPrototype, replacementPrototype),
                    start = later.first().frame,
                    end = boxes.maxOf { it.frame },
                )
            }.sortedByDescending { it.similarity }

            // The list is sorted descending, so this is the best-scoring non-source tracklet.
            val replacement = candidates.firstOrNull { it.id != sourceTid } ?: return@forEach
            val currentScore = candidates.firstOrNull { it.id == sourceTid }?.similarity ?: 0.0
            // The alternative may be the source itself: replacement 0.86, current 0.70 and
            // alternative 0.79 pass the current lead (0.16) but fail the alternative lead (0.07 <
            // 0.08).
            val alternativeScore = candidates.filter { it.id != replacement.id }.maxOfOrNull { it.similarity } ?: 0.0
            if (replacement.similarity < minReplacementSimilarity ||
                replacement.similarity - currentScore < minReplacementLeadOverCurrent ||
                replacement.similarity - alternativeScore < minReplacementLeadOverNextAlternative
            ) return@forEach

            // Attribution counts as usable only when the overlap ends at or before the anchor.
            val interpolated = repairEnd <= search.frame
            result[event.eventId] = IdentitySwitchRepair(
                kind = "overlap_identity_switch",
                anchorTrackletId = replacement.id,
                sourceTrackletId = sourceTid,
                replacementTrackletId = replacement.id,
                conflictStartFrame = repairStart,
                conflictEndFrame = repairEnd,
                identitySegments = listOf(
                    IdentitySegment(sourceTid, peopleByTid.getValue(sourceTid).minOf { it.frame }, minOf(search.frame, repairEnd)),
                    IdentitySegment(replacement.id, replacement.start, replacement.end),
                ),
                similarity = replacement.similarity,
                selfSimilarity = currentScore,
                candidateMargin = replacement.similarity - alternativeScore,
                attributionUsable = interpolated,
            )
        }
        return result
    }
}
