/*
 * Holds one timed shot event: its start, event and end times, kind, confidence and player
 * attribution. toJson writes it out and fromJson reads it back.
 */
package net.zaltalio.hoopclip.data

import java.util.UUID

import org.json.JSONObject

/**
 * Any construction without an id draws a new UUID. Data class equality includes id, so two events
 * with the same times still differ.
 */
data class ShotEvent(
    val id: String = UUID.randomUUID().toString(),
    val tStart: Double,
    val tEvent: Double,
    val tEnd: Double,
    val type: EventKind,
    val confidence: Double,
    val source: EventSource = EventSource.AUTO,
    val notes: String = "",
    val playerId: String? = null,
    val manualAttribution: Boolean = false,
) {
    /**
     * Writes the same keys that fromJson reads, storing type and source as their raw strings.
     */
    fun toJson(): JSONObject =
        JSONObject()
            .put("id", id)
            .put("tStart", tStart)
            .put("tEvent", tEvent)
            .put("tEnd", tEnd)
            .put("type", type.raw)
            .put("confidence", confidence)
            .put("source", source.raw)
            .put("notes", notes)
            .put("playerId", playerId)
            .put("manualAttribution", manualAttribution)

    companion object {
        // A missing double becomes 0. A missing id gets a fresh UUID on every read. A blank
        // playerId becomes null.
        fun fromJson(obj: JSONObject): ShotEvent = ShotEvent(
            id = obj.optString("id", UUID.randomUUID().toString()),
            tStart = obj.optDouble("tStart", 0.0),
            tEvent = obj.optDouble("tEvent", 0.0),
            tEnd = obj.optDouble("tEnd", 0.0),
            type = EventKind.from(obj.optString("type")),
            confidence = obj.optDouble("confidence", 0.0),
            source = EventSource.from(obj.optString("source")),
            notes = obj.optString("notes"),
            playerId = obj.optString("playerId").takeIf { it.isNotBlank() },
            manualAttribution = obj.optBoolean("manualAttribution", false),
        )
    }
}
