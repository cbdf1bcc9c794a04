package net.zaltalio.hoopclip.analysis

import app.base.ClipRange
import kotlin.math.exp
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.round

/**
 * Frame-by-frame possession history of the replay: which person holds which ball segment, and the
 * release holder of a flight from the window before it starts. Frame counts in [ReleaseConfig]
 * are at 30 fps and are scaled to config.fps.
 */
class OnlineReleaseHistory(private val config: ReleaseConfig) {
    val history = mutableListOf<PossessionSnapshot>()
    val playerHistory = mutableListOf<PixelBox>()
    val ballHistory = mutableListOf<PixelBox>()

    private fun frames(count: Int): Int = max(1, round(count * config.fps / 30.0).toInt())

    /** Adds one frame's people and ball tracks and its possession snapshot; drops snapshots and balls older than historySeconds (the identity pass reads every make's people). */
    fun update(frame: Int, people: List<PixelBox>, balls: List<PixelBox>) {
        playerHistory += people
        ballHistory += balls
        val oldest = frame - round(config.historySeconds * config.fps).toInt()
        history.removeAll { it.frame < oldest }
        ballHistory.removeAll { it.frame < oldest }

        val owners = mutableListOf<RankedOwner>()
        for (ball in balls.filterNot { it.isPredicted }) {
            val scored = people.map { person ->
                // Hand proxy: the upper third of the person box, the ball's distance to it in person heights.
                val handX = ball.cx.coerceIn(person.x1, person.x2)
                val handY = ball.cy.coerceIn(person.y1, person.y1 + person.height / 3.0)
                val hand = hypot(ball.cx - handX, ball.cy - handY) / person.height
                val control = hypot(ball.cx - person.cx, ball.cy - person.cy) / person.height
                val core = ball.cx in person.x1..person.x2 && ball.cy in person.y1..(person.y1 + person.height * 0.6)
                val weight = exp(-hand * hand / (2 * 0.15 * 0.15)) * (if (core) config.coreUpperBodyContainmentBonus else 1.0)
                // Share of the ball box lying inside the person box.
                val overlapX = minOf(ball.x2, person.x2) - maxOf(ball.x1, person.x1)
                val overlapY = minOf(ball.y2, person.y2) - maxOf(ball.y1, person.y1)
                val contact = if (overlapX > 0 && overlapY > 0) overlapX * overlapY / (ball.width * ball.height) else 0.0
                Triple(person, weight, doubleArrayOf(hand, control, if (core) 1.0 else 0.0, contact))
            }
            // A free ball keeps a fixed share, so a lone far person never owns the ball.
            val total = scored.sumOf { it.second } + 0.1
            for ((person, weight, geometry) in scored) {
                val posterior = weight / total
                if (posterior < 0.05) continue
                owners += RankedOwner(person.localTrackId, ball.segmentId, posterior, geometry[0], geometry[1], geometry[2] > 0.0,
                    ballPersonContactFraction = geometry[3])
            }
        }
        val ranked = owners.sortedWith(OnlineReleaseHistoryOwnersComparator())
        val bySegment = ranked.map { SegmentOwner(it.segmentId, it.trackId, it.posterior) }
            .sortedWith(OnlineReleaseHistoryUpdateComparator())
            .distinctBy { it.segmentId }
        val top = ranked.firstOrNull()?.takeIf { it.posterior >= config.temporalOwnerScore }
        history += PossessionSnapshot(frame, top?.trackId, bySegment.map { it.trackId }.distinct(), bySegment, ranked)
    }

    /** The release holder of a make's flight: the person who owned its segments in the window before it started. */
    fun resolveMake(frame: Int, path: FlightPath?): ShooterDecision {
        if (path == null) return decision("ambiguous_shooter", null, null, null, 0.0, listOf("no_flight"))
        val segments = path.segmentIds.toSet() + associationSegments(ballHistory, path.segmentIds.firstOrNull() ?: -1, path.startFrame)
        val windowStart = path.startFrame - frames(config.evidenceWindowFrames)
        val evidence = history.filter { it.frame in windowStart..path.startFrame }
            .mapNotNull { snapshot -> snapshot.rankedOwners.firstOrNull { it.segmentId in segments }?.let { snapshot.frame to it } }
        val owners = evidence.groupBy { it.second.trackId }.map { (trackId, rows) ->
            val evidenceFrames = rows.map { it.first }.distinct()
            WindowOwner(
                trackId = trackId,
                evidenceFrames = evidenceFrames.size,
                evidenceSpanFrames = evidenceFrames.max() - evidenceFrames.min() + 1,
                ownerScore = rows.sumOf { it.second.posterior } / max(1, evidence.size),
                ownerMargin = 0.0,
                viterbiFrames = rows.count { it.second.posterior >= config.temporalOwnerScore },
                lastEvidenceFrame = evidenceFrames.max(),
            )
        }
        val sorted = owners.sortedWith { a, b -> compareOwners(a, b) }
        val best = sorted.firstOrNull()
            ?: return decision("ambiguous_shooter", null, null, null, 0.0, listOf("no_owner_before_flight"))
        val margin = best.ownerScore - (sorted.getOrNull(1)?.ownerScore ?: 0.0)
        val firstFrame = evidence.filter { it.second.trackId == best.trackId }.minOf { it.first }
        val reasons = mutableListOf<String>()
        if (best.evidenceFrames < frames(config.minimumEvidenceFrames)) reasons += "insufficient_evidence_frames"
        if (best.evidenceSpanFrames < frames(config.minimumEvidenceSpanFrames)) reasons += "insufficient_evidence_span"
        if (path.startFrame - best.lastEvidenceFrame > frames(config.maxReleaseBeforeFlightFrames)) reasons += "release_too_early"
        val strong = best.ownerScore >= config.ownerScore && margin >= config.ownerMargin
        val temporal = best.ownerScore >= config.temporalOwnerScore && margin >= config.temporalOwnerMargin &&
            best.viterbiFrames >= frames(config.minimumViterbiFrames)
        if (!strong && !temporal) reasons += "owner_margin"
        val confirmed = reasons.isEmpty()
        return decision(
            if (confirmed) "confirmed_shooter" else "ambiguous_shooter",
            best.trackId.takeIf { confirmed }, best.trackId, firstFrame to best.lastEvidenceFrame, best.ownerScore, reasons,
        )
    }

    private fun decision(status: String, shooter: Int?, top: Int?, release: Pair<Int, Int>?, score: Double, reasons: List<String>) =
        ShooterDecision(status, "online_release_history", shooter, top, release?.first, release?.second, null, score, reasons, "window_owner")

    companion object {
        /**
         * The ball segments that lead into segmentId before startFrame: earlier segments that end
         * close in time and space to the next one's start, followed backwards.
         */
        fun associationSegments(balls: List<PixelBox>, segmentId: Int, startFrame: Int, config: ReleaseConfig = ReleaseConfig()): Set<Int> {
            val bySegment = balls.filterNot { it.isPredicted }
                .sortedWith(OnlineReleaseHistoryGroupedBallsComparator())
                .groupBy { it.segmentId }
            val result = linkedSetOf<Int>()
            var head = bySegment[segmentId]?.firstOrNull() ?: return result
            while (true) {
                val previous = bySegment.filter { (id, rows) -> id != segmentId && id !in result && rows.last().frame < head.frame && rows.last().frame <= startFrame }
                    .mapNotNull { (id, rows) ->
                        val tail = rows.sortedWith(OnlineReleaseHistoryAssociationSegmentsComparator()).last()
                        val gap = head.frame - tail.frame
                        val speed = hypot(head.cx - tail.cx, head.cy - tail.cy) / gap
                        if (gap > config.maxSegmentGapFrames || speed > config.maxSegmentSpeedPx) null else Triple(id, gap, speed)
                    }
                    .minWithOrNull(compareBy({ it.second }, { it.third })) ?: break
                result += previous.first
                head = bySegment.getValue(previous.first).sortedWith(OnlineReleaseHistoryEvidenceSegmentsComparator()).first()
            }
            return result
        }

        /** Higher owner score first, then more evidence frames, then the lower track id. */
        @JvmStatic
        fun compareOwners(a: WindowOwner, b: WindowOwner): Int =
            compareValuesBy(a, b, { -it.ownerScore }, { -it.evidenceFrames }, { it.trackId })

        /** Evidence rows of a release window (frame to its owner): the higher posterior first, then the earlier frame. */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun compareReleaseRecords(history: OnlineReleaseHistory, a: ClipRange, b: ClipRange): Int =
            compareValuesBy(a, b, { -(it.second as RankedOwner).posterior }, { it.first as Int })
    }
}
