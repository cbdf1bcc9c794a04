/*
 * Describes one player in a session and converts it to and from a JSON object, storing
 * PortraitKind and EventSource as their raw strings.
 */
package net.zaltalio.hoopclip.data

import org.json.JSONObject
import java.util.UUID

data class SessionPlayer(
    val id: String = UUID.randomUUID().toString(),
    val portraitFileName: String,
    val portraitKind: PortraitKind,
    val source: EventSource,
) {
    fun toJson(): JSONObject = JSONObject()
        .put("id", id)
        .put("portraitFileName", portraitFileName)
        .put("portraitKind", portraitKind.raw)
        .put("source", source.raw)

    companion object {
        // A missing id gets a fresh random UUID, so loading the same JSON twice gives different
        // ids. A missing file name becomes an empty string.
        fun fromJson(obj: JSONObject): SessionPlayer = SessionPlayer(
            id = obj.optString("id", UUID.randomUUID().toString()),
            portraitFileName = obj.optString("portraitFileName"),
            portraitKind = PortraitKind.from(obj.optString("portraitKind")),
            source = EventSource.from(obj.optString("source")),
        )
    }
}
