/*
 * Shortens the identity segments shown for each player event when that player's box overlaps
 * another person inside the clip window. For each event it takes the shooter or candidate segments
 * and collects each segment's boxes within the window. If any box overlaps another track at IoU
 * 0.30 or more, the segment is cut to end before the first overlapping box, unless at least three
 * usable crops yield an appearance prototype. Only events whose segment list changed get an entry,
 * keyed by event id.
 */
package net.zaltalio.hoopclip.analysis

import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

object PlayerReidDisplay {
    data class DisplayRefinement(
        val originalSegments: List<IdentitySegment>,
        val identitySegments: List<IdentitySegment>,
        val changes: List<String>,
        val attributionUsable: Boolean = false,
    )

    fun refineDisplayIdentitySegments(
        people: List<PixelBox>,
        events: List<PlayerIdentityEvent>,
        provider: ReidFrameProvider,
        encoder: AppearanceEncoder,
        fps: Double,
        sampleCount: Int = 6,
        secondsBefore: Double = 3.0,
        secondsAfter: Double = 0.5,
    ): Map<Int, DisplayRefinement> {
        /**
         * These indexes let each segment's boxes be found by track, and the other people in the
         * same frame be found by frame.
         */
        val byFrame = people.groupBy { it.frame }
        val byTrack = people.groupBy { it.localTrackId }
        val refinements = linkedMapOf<Int, DisplayRefinement>()
        for (event in events) {
            val original = if (event.status == "confirmed_shooter") event.shooterIdentitySegments else event.candidateIdentitySegments
            if (original.isEmpty()) continue
            // With eventFrame 100 at 30 fps, the window runs from max(1, 100 - 90) = 10 to 100 +
            // 15 = 115.
            val clipStart = max(1, event.eventFrame - (secondsBefore * fps).roundToInt())
            val clipEnd = event.eventFrame + (secondsAfter * fps).roundToInt()
            val adjusted = original.map { segment ->
                var identity = segment
                val windowRows = byTrack[segment.trackletId].orEmpty().filter {
                    // Only boxes inside both the segment and the clip window count, so overlaps
                    // outside the clip never shorten a segment.
                    max(clipStart, segment.startFrame) <= it.frame && it.frame <= min(clipEnd, segment.endFrame)
                }
                val overlapRows = windowRows.filter { row ->
                    byFrame[row.frame].orEmpty().any {
                        it.localTrackId != row.localTrackId && PersonOcclusion.bboxIou(row, it) >= 0.30
                    }
                }
                // A segment that overlaps another person ends before the first overlap unless clean crops give a prototype.
                if (overlapRows.isNotEmpty()) {
                    val usableRows = windowRows.filter { PlayerReidFeatures.identityCropQuality(it, byFrame[it.frame].orEmpty()).usable }
                    if (usableRows.size < 3 || PlayerReidFeatures.prototype(usableRows, provider, encoder, sampleCount) == null) {
                        // The maxOf keeps the end no earlier than the start, so an overlap at the
                        // start frame leaves a one-frame segment rather than an inverted one.
                        identity = identity.copy(endFrame = maxOf(identity.startFrame, overlapRows.first().frame - 1))
                    }
                }
                identity
            }.filter { identity ->
                identity.startFrame <= identity.endFrame
            }.sortedBy { it.startFrame }
            // Any difference from the original, including a new order from the sort, records a
            // refinement; attributionUsable is left at its false default.
            if (adjusted != original) refinements[event.eventId] = DisplayRefinement(original, adjusted, listOf("holder_identity_unresolved_after_overlap"))
        }
        return refinements
    }

}
