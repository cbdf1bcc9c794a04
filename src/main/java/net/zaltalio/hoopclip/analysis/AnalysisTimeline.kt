/*
 * Holds per-frame detection records and timed ball samples, and answers time-based questions about
 * them: the ball position at a moment, the samples around a moment, and a scored release-time
 * estimate against a hoop rectangle. toJson and fromJson map the timeline to and from a JSON
 * object with "frames" and "ballSamples" arrays. merging splices a newer timeline onto an older
 * one at the newer one's first frame time. Neither list has to be sorted; methods that need order
 * sort their own copies.
 */
package net.zaltalio.hoopclip.analysis

import android.graphics.PointF
import android.graphics.RectF
import org.json.JSONArray
import org.json.JSONObject
import ua.d_2

data class AnalysisTimeline(
    val frames: List<AnalysisFrameRecord> = emptyList(),
    val ballSamples: List<BallSamplePoint> = emptyList(),
) {
    fun framesIn(range: d_2): List<AnalysisFrameRecord> =
        frames.filter { range.g(it.time) }

    fun ballPoint(at: Double): PointF? {
        if (ballSamples.isEmpty()) return null
        val nearest = ballSamples.minByOrNull { kotlin.math.abs(it.time - at) }
        // A sample within 0.12 of the query time wins outright, e.g. samples at 1.0 and 2.0 with
        // at = 1.05 return the 1.0 point.
        if (nearest != null && kotlin.math.abs(nearest.time - at) < 0.12) {
            return nearest.point
        }
        val sorted = ballSamples.sortedBy { it.time }
        val before = sorted.first()
        val after = sorted.last()
        // Times outside the sampled range clamp to the first or last sample instead of
        // extrapolating.
        if (at <= before.time) return before.point
        if (at >= after.time) return after.point
        for (index in 1 until sorted.size) {
            val prev = sorted[index - 1]
            val next = sorted[index]
            if (at in prev.time..next.time) {
                val span = next.time - prev.time
                // Two samples with the same time give a zero span, so the earlier point is
                // returned rather than dividing by zero.
                if (span <= 0) return prev.point
                // Linear interpolation, e.g. prev at 1.0 with x 0.2 and next at 2.0 with x 0.6
                // give x 0.4 for at = 1.5.
                val ratio = (at - prev.time) / span
                return PointF(
                    (prev.x + (next.x - prev.x) * ratio).toFloat(),
                    (prev.y + (next.y - prev.y) * ratio).toFloat(),
                )
            }
        }
        // Reached only when no neighbouring pair brackets the time, as with a NaN query.
        return null
    }

    /**
     * Window bounds are inclusive on both sides of the centre time, and the result is sorted by
     * time.
     */
    fun ballSegment(around: Double, window: Double = 3.0): List<BallSamplePoint> =
        ballSamples
            .filter { kotlin.math.abs(it.time - around) <= window }
            .sortedBy { it.time }

    /** Scores the ball samples before [at] and returns the time most likely to be the release. */
    fun releaseTime(at: Double, hoop: RectF): Double {
        // The window spans both sides, but the loop below stops before at - 0.12, so only earlier
        // samples get scored.
        val segment = ballSegment(at, window = 2.8)
        // Too few samples fall back to 0.9 before the query, floored at zero, so at = 0.5 gives
        // 0.0.
        if (segment.size < 2) return maxOf(0.0, at - 0.9)
        val hoopBottom = hoop.bottom.toDouble()
        // Returned unchanged if the second sample already lies past the cutoff and nothing is
        // scored.
        var bestTime = segment.first().time
        var bestScore = Double.NEGATIVE_INFINITY
        for (index in 1 until segment.size) {
            val previous = segment[index - 1]
            val sample = segment[index]
            // The break is valid because the segment is sorted by time.
            if (sample.time > at - 0.12) break
            // A smaller y than the previous sample counts as moving up; the first sample only ever
            // serves as previous.
            val movingUp = sample.y < previous.y - 0.008
            val belowHoop = sample.y > hoopBottom - hoop.height() * 0.35
            val nearColumn = kotlin.math.abs(sample.x - hoop.centerX()) < hoop.width() * 2.2
            var score = 0.0
            if (belowHoop) score += 1.0
            if (nearColumn) score += 0.6
            if (!movingUp) score += 0.8
            // Loses 0.15 per second away from 0.75 before the query, e.g. a sample 1.75 before
            // that meets all three checks scores 2.4 - 0.15 = 2.25.
            score -= kotlin.math.abs(sample.time - (at - 0.75)) * 0.15
            // Strict comparison keeps the earliest sample on ties.
            if (score > bestScore) {
                bestScore = score
                bestTime = sample.time
            }
        }
        return bestTime
    }

    fun toJson(): JSONObject =
        JSONObject().apply {
            put("frames", JSONArray().apply {
                frames.forEach { record ->
                    put(JSONObject().apply {
                        put("time", record.time)
                        /**
                         * Null frame index, run id and track ids are left out of the object.
                         */
                        record.frameIndex?.let { put("frameIndex", it) }
                        record.portraitRunId?.let { put("portraitRunId", it) }
                        /**
                         * Putting a null value leaves "ball" out, which fromJson reads back as no
                         * ball.
                         */
                        put("ball", record.ball?.let { toJson(it) })
                        put("persons", JSONArray().apply {
                            record.persons.forEach { put(toJson(it)) }
                        })
                        record.personTrackIds?.let { ids ->
                            put("personTrackIds", JSONArray().apply {
                                ids.forEach { put(it) }
                            })
                        }
                    })
                }
            })
            put("ballSamples", JSONArray().apply {
                ballSamples.forEach { sample ->
                    put(JSONObject().apply {
                        put("time", sample.time)
                        put("x", sample.x)
                        put("y", sample.y)
                    })
                }
            })
        }

    private fun toJson(rect: CodableRect) =
        JSONObject().apply {
            put("x", rect.x)
            put("y", rect.y)
            put("width", rect.width)
            put("height", rect.height)
        }

    companion object {
        /**
         * Shared instance with no frames and no samples.
         */
        val empty = AnalysisTimeline()

        private fun parseRect(obj: JSONObject) =
            CodableRect(
                obj.getDouble("x"),
                obj.getDouble("y"),
                obj.getDouble("width"),
                obj.getDouble("height"),
            )

        fun fromJson(json: JSONObject): AnalysisTimeline {
            val frames = buildList {
                // Missing arrays read as empty, but a frame without "time" or a rect lacking any
                // of its four keys throws.
                val array = json.optJSONArray("frames") ?: JSONArray()
                for (index in 0 until array.length()) {
                    val obj = array.getJSONObject(index)
                    add(
                        AnalysisFrameRecord(
                            ball = obj.optJSONObject("ball")?.let { parseRect(it) },
                            persons = buildList {
                                val persons = obj.optJSONArray("persons") ?: JSONArray()
                                for (pi in 0 until persons.length()) {
                                    add(parseRect(persons.getJSONObject(pi)))
                                }
                            },
                            personTrackIds = obj.optJSONArray("personTrackIds")?.let { ids ->
                                buildList {
                                    for (ii in 0 until ids.length()) add(ids.getInt(ii))
                                }
                            },
                            time = obj.getDouble("time"),
                            frameIndex = if (obj.has("frameIndex")) obj.getInt("frameIndex") else null,
                            portraitRunId = obj.optString("portraitRunId").takeIf { it.isNotBlank() },
                        ),
                    )
                }
            }
            val ballSamples = buildList {
                val array = json.optJSONArray("ballSamples") ?: JSONArray()
                for (index in 0 until array.length()) {
                    val obj = array.getJSONObject(index)
                    add(
                        BallSamplePoint(
                            time = obj.getDouble("time"),
                            x = obj.getDouble("x"),
                            y = obj.getDouble("y"),
                        ),
                    )
                }
            }
            return AnalysisTimeline(frames, ballSamples)
        }

        fun merging(base: AnalysisTimeline?, incoming: AnalysisTimeline): AnalysisTimeline {
            // Without base frames the incoming timeline is used whole, dropping any base ball
            // samples.
            if (base == null || base.frames.isEmpty()) return incoming
            // Incoming without frames leaves base unchanged and discards incoming ball samples.
            val frameCutoff = incoming.frames.firstOrNull()?.time?.minus(0.001) ?: return base
            // Cuts at the first listed incoming frame time minus 0.001, e.g. incoming starting at
            // 6.0 keeps base frames and samples before 5.999, then appends all incoming ones.
            val mergedFrames = base.frames.filter { it.time < frameCutoff } + incoming.frames
            val mergedBall =
                base.ballSamples.filter { it.time < frameCutoff } + incoming.ballSamples
            return AnalysisTimeline(
                frames = mergedFrames,
                ballSamples = mergedBall,
            )
        }
    }
}
