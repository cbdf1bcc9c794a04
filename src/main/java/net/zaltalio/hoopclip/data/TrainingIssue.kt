/*
 * Holds one coaching finding and converts it to and from a JSONObject with the same seven keys, so
 * toJson output read back by fromJson gives an equal value.
 */
package net.zaltalio.hoopclip.data

import org.json.JSONObject

data class TrainingIssue(val id: String, val title: String, val severity: String, val detail: String,
                         val correction: String, val drill: String, val phase: String = "release") {
    fun toJson(): JSONObject = JSONObject()
        .put("id", id).put("title", title).put("severity", severity).put("detail", detail)
        .put("correction", correction).put("drill", drill).put("phase", phase)

    companion object {
        fun fromJson(obj: JSONObject): TrainingIssue = TrainingIssue(
            id = obj.optString("id"),
            title = obj.optString("title"),
            severity = obj.optString("severity"),
            detail = obj.optString("detail"),
            correction = obj.optString("correction"),
            drill = obj.optString("drill"),
            phase = obj.optString("phase", "release")
        )
    }
}
