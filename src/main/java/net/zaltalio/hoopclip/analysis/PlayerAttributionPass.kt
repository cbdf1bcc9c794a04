/*
 * Turns auto-detected make events into per-player records with a full-body portrait each. Makes
 * are grouped by the player-identity token in their notes. portraitCandidates matches each group's
 * tracks against timeline person boxes to get scored candidates. run then crops those candidates
 * from video frames through one extractor, keeps the best JPEG per group, maps each make to a
 * fresh player id and writes a tally file beside the video. writeCrops separately dumps shooter
 * crop snapshots as paired JPEG and JSON files.
 */
package net.zaltalio.hoopclip.analysis

import android.content.Context
import android.graphics.Bitmap
import app.analysis.VideoFrameExtractor as FrameExtractor
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.UUID
import kotlin.math.abs
import kotlin.math.min
import net.zaltalio.hoopclip.data.CaptureSession
import net.zaltalio.hoopclip.data.EventSource
import net.zaltalio.hoopclip.data.PortraitKind
import net.zaltalio.hoopclip.data.SessionPlayer
import net.zaltalio.hoopclip.data.ShotEvent
import org.json.JSONException
import org.json.JSONObject

/**
 * Groups auto-detected makes by player identity and picks a full-body
 * portrait for each player.
 */
object PlayerAttributionPass {

    /** Algorithm version, written into the attribution debug sidecar. */
    const val CURRENT_VERSION = 32

    /** @param timeline analysis timeline supplying person tracks; an empty
     *  timeline is used when it is null. */
    fun run(
        video: File,
        session: CaptureSession,
        diag: Context? = null,
        timeline: AnalysisTimeline? = null,
        crops: File? = null,
        onProgress: (Double) -> Unit = {},
    ): PlayerAttributionResult {
        val autoMakes = session.makeEvents.filter { it.source == EventSource.AUTO }
        // With no auto makes or no video file, the result is empty and progress still reaches 1.0.
        if (autoMakes.isEmpty() || !video.exists()) {
            onProgress(1.0)
            return PlayerAttributionResult(emptyList(), emptyMap(), emptyMap())
        }
        val tl = timeline ?: AnalysisTimeline.empty
        val byID = LinkedHashMap<String, MutableList<ShotEvent>>()
        for (make in autoMakes) {
            // Makes without an identity token are dropped, so they get no player and no
            // shotToPlayer entry.
            val id = parsePlayerId(make.notes) ?: continue
            byID.getOrPut(id) { ArrayList() }.add(make)
        }
        val candidatesByID = portraitCandidates(byID, tl)

        val players = ArrayList<SessionPlayer>()
        val jpegs = LinkedHashMap<String, ByteArray>()
        val shotToPlayer = LinkedHashMap<String, String>()

        FrameExtractor(video, 1920, true).use { src ->
            val ordered = byID.toSortedMap(compareBy<String> { it.removePrefix("P").toIntOrNull() ?: Int.MAX_VALUE }.thenBy { it })
            for ((key, events) in ordered) {
                // A new random id is made per group, so player ids differ between runs over the
                // same video.
                val playerID = UUID.randomUUID().toString()
                // Keep the crop with the best candidate score weighted by sharpness.
                var frame: Bitmap? = null
                var bestScore = Double.NEGATIVE_INFINITY
                for (cand in PlayerPortraitSelection.best(candidatesByID[key].orEmpty())) {
                    val img = src.frameAt(cand.time) ?: continue
                    val rect = cand.body.toRectF()
                    // The candidate box is treated as fractions of the frame and scaled here to
                    // pixel coordinates.
                    rect.left *= img.width.toFloat()
                    rect.right *= img.width.toFloat()
                    rect.top *= img.height.toFloat()
                    rect.bottom *= img.height.toFloat()
                    val crop = FullBodyPortrait.crop(img, rect) ?: continue
                    // Sharpness counts fully at 20 or above, so the multiplier spans 0.75 to 1.0.
                    // For example, sharpness 10 gives 0.5*0.25+0.75 = 0.875 times the candidate
                    // score.
                    val score = (min(1.0, FullBodyPortrait.sharpness(crop) / 20) * 0.25 + 0.75) * cand.score
                    if (score > bestScore) {
                        // The displaced best crop is recycled, so at most one kept crop bitmap is
                        // held per group.
                        frame?.recycle()
                        bestScore = score
                        frame = crop
                    } else {
                        crop.recycle()
                    }
                }
                // The player is added even when no crop succeeded; in that case jpegs has no entry
                // for this id.
                players += SessionPlayer(playerID, "$playerID.jpg",
                    PortraitKind.BODY, EventSource.AUTO)
                frame?.let {
                    jpegs[playerID] = it.jpegBytes()
                    it.recycle()
                }
                for (event in events.sortedBy { it.tEvent }) {
                    shotToPlayer[event.id] = playerID
                }
                // maxOf keeps the divisor at least 1.
                onProgress(players.size.toDouble() / maxOf(1, byID.size))
            }
        }
        // Write the attribution tally next to the video.
        val diagText = "v$CURRENT_VERSION makes=${autoMakes.size} " +
            "timelineFrames=${tl.frames.size} ballSamples=${tl.ballSamples.size} " +
            "identityGroups=${byID.size} assigned=${shotToPlayer.size} players=${players.size}"
        // A failed write of the tally is ignored and does not affect the result.
        runCatching { File(video.parentFile, "attribution-debug.txt").writeText(diagText) }
        onProgress(1.0)
        return PlayerAttributionResult(players, jpegs, shotToPlayer)
    }

    // MARK: Crop dump

    @Throws(JSONException::class)
    fun writeCrops(crops: List<ShooterCropSnapshot>, directory: File) {
        // Returns before creating the directory, so an empty list leaves the file system
        // untouched.
        if (crops.isEmpty()) return
        directory.mkdirs()
        for (crop in crops) {
            // The same stem names both the JPEG and its JSON sidecar.
            val stem = ShooterCropSnapshot.fileStem(crop.tEvent, crop.trackID)
            File(directory, "$stem.jpg").writeBytes(crop.jpeg)
            val json = JSONObject()
            json.put("tEvent", crop.tEvent)
            json.put("trackID", crop.trackID)
            json.put("x", crop.body.left)
            json.put("y", crop.body.top)
            json.put("width", crop.body.width())
            json.put("height", crop.body.height())
            // Color channels missing from the array are written as 0.
            json.put("r", crop.color.getOrElse(0) { 0f })
            json.put("g", crop.color.getOrElse(1) { 0f })
            json.put("b", crop.color.getOrElse(2) { 0f })
            json.put("kind", crop.kind.raw)
            File(directory, "$stem.json").writeText(json.toString())
        }
    }

    // MARK: Private

    /** Body-crop candidates per identity group: timeline person boxes whose
     *  track matches a make's portrait spans, confirmed shooter or identity
     *  track, scored by [PlayerPortraitSelection] and weighted by the time
     *  distance from the make. A group holding more than 32 candidates is
     *  pruned to its best 24. */
    private fun portraitCandidates(
        byID: Map<String, List<ShotEvent>>,
        timeline: AnalysisTimeline,
    ): Map<String, List<PlayerPortraitSelection.Candidate>> {
        // One make's constraint on one track: either explicit frame spans, or a time window around
        // legacyEvent, optionally limited to one portrait run.
        data class Rule(
            val player: String,
            val spans: List<PlayerPortraitSelection.Span>?,
            val legacyEvent: Double,
            val run: String?,
        )

        val rimTrackMakes = LinkedHashMap<Int, MutableList<Rule>>()
        for ((player, shots) in byID) {
            for (shot in shots) {
                // A portrait_run token limits matches to frames whose portraitRunId equals it.
                val run = shot.notes.split(*charArrayOf(';')).firstOrNull { it.startsWith("portrait_run:") }
                    ?.removePrefix("portrait_run:")
                val spans = PlayerPortraitSelection.spans(shot.notes)
                // With spans, one rule per distinct track is added, holding only that track's
                // spans.
                if (spans != null) {
                    for (track in spans.map(PlayerPortraitSelection.Span::track).distinct()) {
                        rimTrackMakes.getOrPut(track) { mutableListOf() } +=
                            Rule(player, spans.filter { it.track == track }, shot.tEvent, run)
                    }
                } else {
                    // Without spans, the track comes from a confirmed-shooter or identity_track
                    // token; a make with neither contributes no rule.
                    portraitTrack(shot.notes)?.let { track ->
                        rimTrackMakes.getOrPut(track) { mutableListOf() } +=
                            Rule(player, null, shot.tEvent, run)
                    }
                }
            }
        }

        val result = LinkedHashMap<String, MutableList<PlayerPortraitSelection.Candidate>>()
        for (record in timeline.frames) {
            val trackIDs = record.personTrackIds ?: continue
            for ((index, trackID) in trackIDs.withIndex()) {
                val body = record.persons.getOrNull(index) ?: continue
                val rimRules = rimTrackMakes[trackID].orEmpty().filter { rule ->
                    if (rule.run != null && record.portraitRunId != rule.run) return@filter false
                    val spans = rule.spans
                    if (spans != null) {
                        // Span rules need a frame index, and the span bounds are inclusive.
                        val frame = record.frameIndex?.toInt() ?: return@filter false
                        return@filter spans.any { frame in it.start..it.end }
                    }
                    val event = rule.legacyEvent
                    // Legacy window runs 1.2 s before to 0.4 s after the make, clamped at 0; a
                    // make at 0.5 s matches 0.0 to 0.9 s.
                    record.time in maxOf(0.0, event - 1.2)..(event + 0.4)
                }
                if (rimRules.isEmpty()) continue
                // The box is scored against the other persons in the same frame; a null score
                // skips it.
                val score = PlayerPortraitSelection.score(
                    body,
                    record.persons.filterIndexed { i, _ -> i != index },
                ) ?: continue
                for (player in rimRules.map(Rule::player).distinct()) {
                    val list = result.getOrPut(player) { mutableListOf() }
                    val minDistance = rimRules.filter { it.player == player }
                        .minOf { abs(record.time - it.legacyEvent) }
                    // Weight grows from 1.0 at the make time to 1.3 at 1.5 s or more away; 0.75 s
                    // gives 1.15.
                    val temporal = 1 + 0.3 * min(minDistance / 1.5, 1.0)
                    list += PlayerPortraitSelection.Candidate(
                        record.time, trackID, body, score * temporal,
                    )
                    // Once a list exceeds 32 entries it is cut to the best 24, which bounds memory
                    // as frames stream in.
                    if (list.size > 32)
                        result[player] = PlayerPortraitSelection.best(list, 24).toMutableList()
                }
            }
        }
        return result
    }

    private fun portraitTrack(notes: String): Int? {
        // A confirmed-shooter track takes precedence over an identity_track token.
        parseConfirmed(notes)?.let { return it.first }
        val token = notes.split(*charArrayOf(';')).firstOrNull { it.startsWith("identity_track:") }
            ?: return null
        return token.removePrefix("identity_track:").toIntOrNull()
    }

    private fun parseConfirmed(notes: String): Pair<Int, Int>? {
        // Only the first semicolon segment is checked, and it must read
        // threetwo:confirmed_shooter:<int>:<int>.
        val parts = notes.substringBefore(';').split(":")
        if (parts.size < 4 || parts[0] != "threetwo" || parts[1] != "confirmed_shooter") return null
        val track = parts[2].toIntOrNull() ?: return null
        val second = parts[3].substringBefore(';').toIntOrNull() ?: return null
        return Pair(track, second)
    }

    private fun parsePlayerId(notes: String): String? {
        val marker = "threetwo:player_identity:"
        // Takes the text after the marker up to the next ";" or ":", trimmed.
        // "threetwo:player_identity:P3:0.9;x" gives "P3", and an empty result gives null.
        val range = notes.indexOf(marker).takeIf { it >= 0 } ?: return null
        return notes.substring(range + marker.length)
            .split(';').first().split(':').first().trim().takeIf { it.isNotEmpty() }
    }

    private fun Bitmap.jpegBytes(): ByteArray =
        ByteArrayOutputStream().also { compress(Bitmap.CompressFormat.JPEG, 85, it) }.toByteArray()

}
