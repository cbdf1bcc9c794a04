/*
 * Merges newly analysed shot events with a stored list for a final result. Events match when they
 * share a type and a half-second bucket of tEvent. A matched incoming event takes the stored AUTO
 * event's id and any manual player attribution. Stored AUTO events can also be kept, incoming
 * events win on a key clash, every MANUAL event is kept, and the output is sorted by tEvent.
 */
package net.zaltalio.hoopclip.data

object AnalysisEventMerge {
    fun finalResult(
        existing: List<ShotEvent>,
        incoming: List<ShotEvent>,
        includeUnmatchedAutoEvents: Boolean = true,
    ): List<ShotEvent> {
        val existingByPlayKey = existing
            .filter { it.source == EventSource.AUTO }
            .associateBy(::finalResultKey)
        val normalizedIncoming = incoming.map { event ->
            val existingEvent = existingByPlayKey[finalResultKey(event)] ?: return@map event
            event.copy(
                id = existingEvent.id,
                playerId = if (existingEvent.manualAttribution) existingEvent.playerId else event.playerId,
                manualAttribution = existingEvent.manualAttribution || event.manualAttribution,
            )
        }
        val candidates = normalizedIncoming + if (includeUnmatchedAutoEvents) {
            existing.filter { it.source == EventSource.AUTO }
        } else {
            emptyList()
        }
        val seen = mutableSetOf<String>()
        // seen.add returns false for a key already taken, so incoming events, which come first,
        // win over stored AUTO events with the same key.
        val merged = candidates.filter { event -> seen.add(finalResultKey(event)) }
        val manual = existing.filter { it.source == EventSource.MANUAL }
        return (manual + merged).sortedBy { it.tEvent }
    }

    /**
     * tEvent is doubled and truncated, so 3.5 and 3.9 both give 7 and collide for the same type.
     */
    private fun finalResultKey(event: ShotEvent): String =
        "${event.type.raw}:${(event.tEvent * 2.0).toInt()}"
}
