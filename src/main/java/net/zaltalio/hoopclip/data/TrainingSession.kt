/*
 * Holds one training session and turns it into a JSONObject and back; toJson and fromJson work as
 * a pair, so a key renamed in one must be renamed in the other. New sessions default to a random
 * UUID, the current time and ANALYZING. From Java, durationSeconds reads as getDuration and
 * errorMessage as getFailureReason.
 */
package net.zaltalio.hoopclip.data

import java.util.UUID
import org.json.JSONObject

/** 一次自主训练：导入的视频、机位、处理状态与分析报告。 */
data class TrainingSession(
    val id: String = UUID.randomUUID().toString(),
    val createdAt: Long = System.currentTimeMillis(),
    val angle: TrainingCameraAngle,
    val videoFileName: String,
    @get:JvmName("getDuration") val durationSeconds: Double = 0.0,
    val status: TrainingStatus = TrainingStatus.ANALYZING,
    @get:JvmName("getFailureReason") val errorMessage: String? = null,
    val report: TrainingReport? = null,
    val setFrameFileName: String? = null,
    val releaseFrameFileName: String? = null,
) {
    /**
     * Android's JSONObject.put drops the key when the value is null, so null optional fields and a
     * null report are left out of the output rather than written as null.
     */
    fun toJson(): JSONObject = JSONObject()
        .put("id", id)
        .put("createdAt", createdAt)
        .put("angle", angle.raw)
        .put("videoFileName", videoFileName)
        .put("durationSeconds", durationSeconds)
        .put("status", status.raw)
        .put("errorMessage", errorMessage)
        .put("report", report?.toJson())
        .put("setFrameFileName", setFrameFileName)
        .put("releaseFrameFileName", releaseFrameFileName)

    /**
     * A record without an id gets a new random UUID, and one without createdAt gets the load time,
     * so both change on every read. An errorMessage or frame name saved as an empty string comes
     * back as null.
     */
    companion object {
        // Absent optional keys read back as null; an unknown angle reads as SIDE and an unknown status as
        // FAILED, as the enums' Companion.from do (Kotlin cannot reach a Java static field named Companion).
        fun fromJson(obj: JSONObject): TrainingSession = TrainingSession(
            id = obj.optString("id", UUID.randomUUID().toString()),
            createdAt = obj.optLong("createdAt", System.currentTimeMillis()),
            angle = obj.optString("angle").let { raw -> TrainingCameraAngle.entries.firstOrNull { it.raw == raw } ?: TrainingCameraAngle.SIDE },
            videoFileName = obj.optString("videoFileName"),
            durationSeconds = obj.optDouble("durationSeconds", 0.0),
            status = obj.optString("status").let { raw -> TrainingStatus.entries.firstOrNull { it.raw == raw } ?: TrainingStatus.FAILED },
            errorMessage = obj.optString("errorMessage").ifEmpty { null },
            report = obj.optJSONObject("report")?.let { TrainingReport.fromJson(it) },
            setFrameFileName = obj.optString("setFrameFileName").ifEmpty { null },
            releaseFrameFileName = obj.optString("releaseFrameFileName").ifEmpty { null },
        )
    }
}
