/*
 * Holds one scored measurement and round-trips it through a JSONObject, using the same keys in
 * toJson and fromJson.
 */
package net.zaltalio.hoopclip.data

import org.json.JSONObject

data class TrainingMetric(val id: String, val phase: String, val name: String,
                          val valueText: String, val standardText: String, val score: Int, val hint: String) {
    fun toJson(): JSONObject = JSONObject()
        .put("id", id).put("phase", phase).put("name", name).put("valueText", valueText)
        .put("standardText", standardText).put("score", score).put("hint", hint)

    companion object {
        fun fromJson(obj: JSONObject): TrainingMetric =
            TrainingMetric(obj.optString("id"), obj.optString("phase"), obj.optString("name"), obj.optString("valueText"),
                obj.optString("standardText"), obj.optInt("score"), obj.optString("hint"))
    }
}
