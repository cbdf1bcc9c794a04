/*
 * Holds one recorded session as an immutable value (video file, hoop rectangle, shot events,
 * players, status and analysis progress) and derives the Chinese labels shown for it. Most derived
 * values start from makeEvents, which every getter rebuilds by filtering MAKE events and sorting
 * them by tEvent. Player numbering, rankings, badges and stats all filter that list by playerId.
 * toJson and the companion's fromJson use the same keys, so a session can be saved and restored.
 */
package net.zaltalio.hoopclip.data

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import org.json.JSONArray
import org.json.JSONObject

/**
 * Defaults give a new session a fresh random id, the current time, RECORDING status and the
 * design's hoop guide rectangle; any change means making a copy.
 */
data class CaptureSession(
    val id: String = UUID.randomUUID().toString(),
    val createdAt: Long = System.currentTimeMillis(),
    val status: SessionStatus = SessionStatus.RECORDING,
    val videoFileName: String,
    val duration: Double = 0.0,
    val hoopLeft: Float = Design.hoopGuide.left,
    val hoopTop: Float = Design.hoopGuide.top,
    val hoopRight: Float = Design.hoopGuide.right,
    val hoopBottom: Float = Design.hoopGuide.bottom,
    val events: List<ShotEvent> = emptyList(),
    val players: List<SessionPlayer> = emptyList(),
    val failureReason: String? = null,
    val analysisProgress: Double = 0.0,
    val analysisCheckpoint: Double = 0.0,
    val attributionVersion: Int = 0,
) {
    /**
     * When recordingLost is true the status is ignored; otherwise this returns the statusCaption
     * property.
     */
    fun statusCaption(recordingLost: Boolean): String = if (recordingLost) "录像已丢失" else statusCaption

    val makeEvents: List<ShotEvent> get() = events.filter { it.type == EventKind.MAKE }.sortedBy { it.tEvent }
    val unassignedMakeCount: Int get() = makeEvents.count { it.playerId == null }
    /**
     * all() on an empty list is true, so a session with no makes counts as confirmed.
     */
    val isAttributionConfirmed: Boolean get() = makeEvents.all { it.playerId != null }

    /**
     * A null id returns every make, assigned or not; only HighlightFilter.Unassigned below narrows
     * to the unassigned ones.
     */
    fun makes(playerID: String?): List<ShotEvent> = if (playerID == null) makeEvents else makeEvents.filter { it.playerId == playerID }
    fun makes(filter: HighlightFilter): List<ShotEvent> = when (filter) {
        HighlightFilter.All -> makeEvents
        HighlightFilter.Unassigned -> makeEvents.filter { it.playerId == null }
        is HighlightFilter.Player -> makeEvents.filter { it.playerId == filter.id }
    }

    /**
     * Keeps the order of players, not of makes, and drops any player without a MAKE event, even
     * one who has attempts.
     */
    val scoredPlayers: List<SessionPlayer> get() {
        val ids = makeEvents.mapNotNull { it.playerId }.toSet()
        return players.filter { ids.contains(it.id) }
    }

    /**
     * 进球球员的稳定编号（球员N）；未归属或非进球球员返回 null。
     */
    fun playerOrdinalLabel(event: ShotEvent): String? {
        val pid = event.playerId ?: return null
        // The number is the player's position in scoredPlayers. For example, if the first listed
        // player has no makes, the second listed player becomes 球员1.
        val idx = scoredPlayers.indexOfFirst { it.id == pid }
        return if (idx >= 0) "球员${idx + 1}" else null
    }

    fun clipListAttribution(event: ShotEvent): String =
        playerOrdinalLabel(event) ?: "归属待确认"

    fun shootingStats(playerID: String?): ShootingStats {
        val made = makes(playerID)
        // Only ATTEMPT events are counted here, and the second stats value adds the makes to them:
        // 3 makes and 2 attempts give ShootingStats(3, 5). With a null id, unassigned events count
        // too.
        val attempts = events.count { it.type == EventKind.ATTEMPT && (playerID == null || it.playerId == playerID) }
        return ShootingStats(made.size, made.size + attempts)
    }

    val statusCaption: String get() = when (status) {
        // The percentage is truncated: a progress of 0.457 shows 45%.
        SessionStatus.ANALYZING -> "正在分析 ${(analysisProgress * 100).toInt()}%"
        SessionStatus.READY -> "${makeEvents.size} 记进球"
        SessionStatus.HOOP_MARK -> "待分析"
        SessionStatus.INTERRUPTED -> "录制中断"
        SessionStatus.RECORDING -> "录制中"
        SessionStatus.FAILED -> failureReason ?: "需要处理"
        SessionStatus.CANCELED -> failureReason ?: "分析已暂停，可从断点继续"
    }

    /**
     * Hoop coordinates are widened to Double so that fromJson's optDouble reads them back before
     * converting them to Float.
     */
    fun toJson(): JSONObject = JSONObject()
        .put("id", id)
        .put("createdAt", createdAt)
        .put("status", status.raw)
        .put("videoFileName", videoFileName)
        .put("duration", duration)
        .put("hoopLeft", hoopLeft.toDouble())
        .put("hoopTop", hoopTop.toDouble())
        .put("hoopRight", hoopRight.toDouble())
        .put("hoopBottom", hoopBottom.toDouble())
        .put("events", JSONArray().apply { events.forEach { put(it.toJson()) } })
        .put("players", JSONArray().apply { players.forEach { put(it.toJson()) } })
        .put("failureReason", failureReason)
        .put("analysisProgress", analysisProgress)
        .put("analysisCheckpoint", analysisCheckpoint)
        .put("attributionVersion", attributionVersion)

    /** 库列表归属标记：未归属进球数，或有手动确认时显示已确认。 */
    val libraryAttributionBadge: String?
        get() = when {
            // Only READY sessions get a badge, and unassigned makes take precedence over the
            // manual-confirmation mark.
            status != SessionStatus.READY -> null
            unassignedMakeCount > 0 -> "$unassignedMakeCount 记未归属"
            makeEvents.any { it.manualAttribution } -> "已确认"
            else -> null
        }

    /** 进球球员及其进球数，按进球数降序。 */
    val rankedPlayerGoalCounts: List<Pair<SessionPlayer, Int>>
        get() {
            val counts = scoredPlayers.map { p ->
                val n = makeEvents.count { it.playerId == p.id }
                Pair(p, n)
            }
            // sortedByDescending is stable, so players with equal counts keep their players-list
            // order.
            return counts.sortedByDescending { it.second }
        }

    val playerAttributionLine: String?
        get() {
            if (status != SessionStatus.READY) return null
            val ranked = rankedPlayerGoalCounts
            if (ranked.isEmpty()) {
                return if (makeEvents.isNotEmpty()) "球员归属待确认" else null
            }
            // At most three players are named and the rest become a count: five ranked players
            // give "球员1 ×4  球员2 ×2  球员3 ×1  +2人". These labels follow rank, so they can differ
            // from playerOrdinalLabel's numbers.
            val shown = ranked.take(3)
            val hidden = ranked.size - shown.size
            val parts = shown.mapIndexed { index, item ->
                "球员${index + 1} ×${item.second}"
            }
            val line = parts.joinToString("  ")
            return if (hidden > 0) "$line  +${hidden}人" else line
        }
    val analysisEtaLabel: String? get() {
        val eta = analysisEtaSeconds ?: return null
        // Integer division rounds down: 150 seconds shows "约 2 分钟" and 45 seconds shows "约 45 秒".
        val value = if (eta >= 60) eta / 60 else eta
        val unit = if (eta >= 60) "分钟" else "秒"
        return "约 $value $unit"
    }

    val analysisEtaSeconds: Int? get() {
        // There is no estimate below 3% progress or without a positive duration. Otherwise the
        // unanalysed fraction is scaled by the video duration, with a floor of 1 second: progress
        // 0.5 on a 300 s video gives 150.
        if (status != SessionStatus.ANALYZING || analysisProgress < 0.03 || duration <= 0) return null
        val remaining = (1.0 - analysisProgress) * duration
        return maxOf(1, remaining.toInt())
    }

    val durationLabel: String get() {
        val sec = duration.toInt()
        // Seconds are truncated and minutes never roll over into hours: 125.7 s gives "2:05" and
        // 3725 s gives "62:05".
        return "%d:%02d".format(sec / 60, sec % 60)
    }

    val analysisPercent: Int get() = (analysisProgress * 100).toInt().coerceIn(0, 100)

    /**
     * A new formatter is built on each access, and it uses the device's default time zone.
     */
    val displayTitle: String get() =
        SimpleDateFormat("M月d日 HH:mm", Locale.CHINA).format(Date(createdAt))

    val timeOfDayLabel: String get() =
        SimpleDateFormat("HH:mm", Locale.CHINA).format(Date(createdAt))

    companion object {
        // A stored object with no "id" or "createdAt" gets a fresh random id and the current time
        // on each read, so those values change from one reload to the next.
        fun fromJson(obj: JSONObject): CaptureSession {
            // A missing array reads as empty, but getJSONObject throws if any entry is not an
            // object, so one bad entry fails the whole parse.
            val rawEvents = obj.optJSONArray("events") ?: JSONArray()
            val events = buildList {
                for (i in 0 until rawEvents.length()) add(ShotEvent.fromJson(rawEvents.getJSONObject(i)))
            }
            val rawPlayers = obj.optJSONArray("players") ?: JSONArray()
            val players = buildList {
                for (i in 0 until rawPlayers.length()) add(SessionPlayer.fromJson(rawPlayers.getJSONObject(i)))
            }
            // Missing numeric keys read back as 0 or the default hoop guide, never NaN. A
            // null failureReason is never written by toJson, so it reads back as "" and becomes
            // null again.
            return CaptureSession(
                id = obj.optString("id", UUID.randomUUID().toString()),
                createdAt = obj.optLong("createdAt", System.currentTimeMillis()),
                status = SessionStatus.from(obj.optString("status")),
                videoFileName = obj.optString("videoFileName"),
                duration = obj.optDouble("duration", 0.0),
                hoopLeft = obj.optDouble("hoopLeft", Design.hoopGuide.left.toDouble()).toFloat(),
                hoopTop = obj.optDouble("hoopTop", Design.hoopGuide.top.toDouble()).toFloat(),
                hoopRight = obj.optDouble("hoopRight", Design.hoopGuide.right.toDouble()).toFloat(),
                hoopBottom = obj.optDouble("hoopBottom", Design.hoopGuide.bottom.toDouble()).toFloat(),
                events = events,
                players = players,
                failureReason = obj.optString("failureReason").takeUnless { it.isBlank() },
                analysisProgress = obj.optDouble("analysisProgress", 0.0),
                analysisCheckpoint = obj.optDouble("analysisCheckpoint", 0.0),
                attributionVersion = obj.optInt("attributionVersion", 0),
            )
        }
    }
}
