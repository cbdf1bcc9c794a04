/*
 * Scores normalized player body boxes and picks portrait candidates from them. score rejects or
 * rates one box against the other boxes, best greedily keeps top scorers spread apart in time, and
 * spans parses track frame ranges from a notes string.
 */
package net.zaltalio.hoopclip.analysis

import kotlin.math.abs
import kotlin.math.min

internal object PlayerPortraitSelection {
    data class Candidate(
        val time: Double,
        val track: Int,
        val body: CodableRect,
        val score: Double,
    )

    data class Span(
        val track: Int,
        val start: Int,
        val end: Int,
    )

    fun best(candidates: List<Candidate>, limit: Int = 4): List<Candidate> {
        if (limit <= 0) return emptyList()

        val selected = mutableListOf<Candidate>()
        for (candidate in candidates.sortedWith(compareByDescending<Candidate> { it.score }.thenBy { it.time })) {
            // Candidates are sorted by score, then by earlier time; one within 0.15 of an already
            // kept time is skipped, so 2.1 is dropped after 2.0.
            if (selected.any { abs(it.time - candidate.time) < 0.15 }) continue
            selected += candidate
            if (selected.size >= limit) break
        }
        return selected
    }

    // Rejects boxes that are too small, touch the frame edge or are largely covered by other boxes;
    // otherwise favors taller, less covered boxes that keep some distance from the edges.
    fun score(body: CodableRect, others: List<CodableRect>): Double? {
        val x1 = body.x
        val y1 = body.y
        val w = body.width
        val h = body.height
        // NaN would slip past every threshold comparison below, so non-finite values are rejected
        // first.
        if (listOf(x1, y1, w, h).any { !it.isFinite() }) return null
        if (w < 0.012 || h < 0.08 || x1 < 0.005 || y1 < 0.005 || x1 + w > 0.995 || y1 + h > 0.995) return null

        val x2 = x1 + w
        val y2 = y1 + h
        val maxSelfOverlap = others.maxOfOrNull { other ->
            val overlapWidth = minOf(x2, other.x + other.width) - maxOf(x1, other.x)
            val overlapHeight = minOf(y2, other.y + other.height) - maxOf(y1, other.y)
            if (overlapWidth <= 0.0 || overlapHeight <= 0.0) {
                0.0
            } else {
                // Overlap is a fraction of this box's own area, so a small box inside a large one
                // counts as fully covered.
                overlapWidth * overlapHeight / (w * h)
            }
        } ?: 0.0
        if (maxSelfOverlap >= 0.20) return null

        val marginX = min(x1, 1.0 - x1 - w)
        val marginY = min(y1, 1.0 - y1 - h)
        // The margin is capped at 0.08 and added to the score: x1 0.3, w 0.2, y1 0.1, h 0.5 give
        // margins 0.3 and 0.1, so the score is 0.5 + 0.08.
        val edgePenalty = minOf(marginX, marginY, 0.08)
        return (1.0 - maxSelfOverlap) * h + edgePenalty
    }

    fun spans(notes: String): List<Span>? =
        notes.split(*charArrayOf(';'))
            .firstOrNull { it.startsWith("portrait_spans:") }
            ?.removePrefix("portrait_spans:")
            ?.split(*charArrayOf('|'))
            ?.mapNotNull { item ->
                val values = item.split(",")
                    .mapNotNull { it.toIntOrNull() }
                // An item needs exactly three integers, with start above zero and end not before
                // it; 3,10,40 passes, while 3,0,40 is dropped.
                if (item.split(",").size != 3 || values.size != 3 || values[1] <= 0 || values[2] < values[1]) null
                else Span(
                    track = values[0],
                    start = values[1],
                    end = values[2],
                )
            }
}
