/*
 * Bundles an overall score, a methodology text and lists of metrics and issues, serialising each
 * element through its own toJson and rebuilding it through its fromJson.
 */
package net.zaltalio.hoopclip.data

import org.json.JSONArray
import org.json.JSONObject

data class TrainingReport(val overall: Int, val methodology: String, val metrics: List<TrainingMetric>,
                          val issues: List<TrainingIssue>) {
    fun toJson(): JSONObject = JSONObject().put("overall", overall).put("methodology", methodology)
        .put("metrics", JSONArray(metrics.map { it.toJson() }))
        .put("issues", JSONArray(issues.map { it.toJson() }))

    companion object {
        fun fromJson(obj: JSONObject): TrainingReport {
            // Absent arrays become empty lists, so a report saved without metrics or issues still
            // loads; an array element that is not an object makes getJSONObject throw.
            val metrics = obj.optJSONArray("metrics") ?: JSONArray()
            val issues = obj.optJSONArray("issues") ?: JSONArray()
            return TrainingReport(
                overall = obj.optInt("overall"),
                methodology = obj.optString("methodology"),
                metrics = (0 until metrics.length()).map { TrainingMetric.fromJson(metrics.getJSONObject(it)) },
                issues = (0 until issues.length()).map { TrainingIssue.fromJson(issues.getJSONObject(it)) }
            )
        }
    }
}
