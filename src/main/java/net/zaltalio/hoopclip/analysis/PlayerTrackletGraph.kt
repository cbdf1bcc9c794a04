/*
 * Links the person tracklets around a shot release into the shooter's identity chain. It cuts the
 * boxes to a frame window around the release and builds one Summary per local track id. Each
 * ordered pair of tracklets is scored from predicted motion, height ratio and, when embeddings
 * exist, cosine appearance similarity. Confirmed links that are best for both their source and
 * their target are kept, and the chain is found by walking them backward from the primary track. A
 * geometry-only pass then proposes discovery bridges into the chain. Endpoint occlusion quality is
 * cached on the mutable Summary objects, which are built fresh on each call.
 */
package net.zaltalio.hoopclip.analysis

import kotlin.math.exp
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.sqrt

object PlayerTrackletGraph {
    /**
     * Rows are sorted by frame, so start and end are the first and last frames; height is the
     * median box height. The two quality fields are a lazy cache filled by endpointQuality.
     */
    data class Summary(
        val id: Int,
        val rows: List<PixelBox>,
        val start: Int,
        val end: Int,
        val height: Double,
        var headQuality: EndpointIdentityQuality? = null,
        var tailQuality: EndpointIdentityQuality? = null
    )

    private fun median(values: List<Double>): Double = ThreetwoMath.median(values)

    /**
     * Extrapolates linearly from the last five rows, using their first-to-last velocity. Example:
     * cx 100 at frame 10 and cx 120 at frame 14 gives 5 px per frame, so frame 20 predicts 150.
     * The gap is clamped to 12 frames, so frame 30 predicts 180, not 250.
     */
    private fun predictEnd(summary: Summary, frame: Int): Pair<Double, Double> {
        val rows = summary.rows.takeLast(5)
        val last = rows.last()
        if (rows.size < 2) return last.cx to last.cy
        val first = rows.first()
        /**
         * The floor of 1 prevents division by zero when the sampled rows share a frame.
         */
        val spanFrames = maxOf(1, last.frame - first.frame)
        val gap = minOf(12, maxOf(0, frame - last.frame))
        return (last.cx + ((last.cx - first.cx) / spanFrames) * gap) to
            (last.cy + ((last.cy - first.cy) / spanFrames) * gap)
    }

    /**
     * Returns 0 for vectors of unequal or zero length and for near-zero norms, so degenerate
     * embeddings never count as similar.
     */
    private fun cosine(left: FloatArray, right: FloatArray): Double {
        if (left.size != right.size || left.isEmpty()) return 0.0
        var dot = 0.0
        var leftNorm = 0.0
        var rightNorm = 0.0
        for (index in left.indices) {
            dot += left[index] * right[index]
            leftNorm += left[index] * left[index]
            rightNorm += right[index] * right[index]
        }
        val scale = sqrt(leftNorm * rightNorm)
        return if (scale > 1e-8) dot / scale else 0.0
    }

    private fun endpointQuality(
        summary: Summary,
        boxesByFrame: Map<Int, List<PixelBox>>,
        endpoint: String
    ): EndpointIdentityQuality {
        when {
            // Cached values are returned, so each endpoint is assessed at most once per Summary.
            endpoint == "head" && summary.headQuality != null -> return summary.headQuality!!
            endpoint == "tail" && summary.tailQuality != null -> return summary.tailQuality!!
        }
        val assessed = PersonOcclusion.assessIdentityEndpoint(summary.rows, boxesByFrame, endpoint)
        val quality = EndpointIdentityQuality(
            identityQuality = assessed.identityQuality,
            meanOverlapIou = assessed.meanOverlapIou,
            terminalOverlapIou = assessed.terminalOverlapIou,
            meanDetectionQuality = assessed.meanDetectionQuality,
            sampleFrames = assessed.sampleFrames
        )
        // Any endpoint name other than "head" is cached as the tail.
        when (endpoint) {
            "head" -> summary.headQuality = quality
            else -> summary.tailQuality = quality
        }
        return quality
    }

    private fun candidate(
        source: Summary,
        target: Summary,
        fps: Double,
        embeddings: Map<Int, FloatArray>,
        config: TrackletGraphConfig,
        boxesByFrame: Map<Int, List<PixelBox>>,
        allowLongGap: Boolean = false,
        geometryOnly: Boolean = false
    ): TrackletLink? {
        // The gap must be 1..maximumGapFrames, so overlapping or touching tracklets never link.
        // For example, 2 s at 30 fps allows at most 60 frames.
        val gap = target.start - source.end
        val maximumGapFrames = (config.maximumGapSeconds * fps).roundToInt()
        val shortGapFrames = (config.shortGapSeconds * fps).roundToInt()
        if (gap !in 1..maximumGapFrames) return null
        val sizeRatio = min(source.height, target.height) /
            maxOf(source.height, target.height)
        if (sizeRatio < config.minimumSizeRatio) return null
        val predicted = predictEnd(source, target.start)
        val targetFirst = target.rows.first()
        // Prediction error is measured in mean body heights, with a floor of 1 px. A 30 px miss
        // with heights of 100 and 140 gives 0.25.
        val distance = hypot(predicted.first - targetFirst.cx, predicted.second - targetFirst.cy) /
            maxOf(1.0, (source.height + target.height) / 2.0)
        // With embeddings present, both tracklets must have one.
        if (embeddings.isNotEmpty() &&
            (!embeddings.containsKey(source.id) || !embeddings.containsKey(target.id))
        ) return null

        val hasAppearance = embeddings.containsKey(source.id) && embeddings.containsKey(target.id)
        val reid: Double?
        val margin: Double?
        if (geometryOnly) {
            reid = 1.0
            // The geometry-only pass fixes reid at 1.0. Its margin is 0 whenever more than two ids
            // carry embeddings.
            margin = if (embeddings.size > 2) 0.0 else 1.0
        } else if (hasAppearance) {
            reid = cosine(embeddings.getValue(source.id), embeddings.getValue(target.id))
            // The margin is how far the pair's similarity beats the best other tracklet's
            // similarity to the target. Example: 0.82 against a best competitor of 0.70 gives
            // 0.12.
            val competitors = embeddings.filterKeys { it != source.id && it != target.id }
            val best = competitors.values.maxOfOrNull { cosine(it, embeddings.getValue(target.id)) } ?: 0.0
            margin = reid - best
        } else {
            reid = null
            margin = null
        }

        val score: Double
        val source_method: String
        if (reid == null) {
            // Motion-only links need both a short gap and a small distance. The weights sum to 1.
            // Example: ratio 0.9, distance 0.25 and gap 3 of 15 give 0.18 + 0.506 + 0.123 ≈ 0.81.
            if (gap > shortGapFrames || distance > config.maximumDistanceHeights) return null
            score = sizeRatio * 0.20 +
                exp(-distance) * 0.65 +
                exp(-gap.toDouble() / maxOf(1, shortGapFrames)) * 0.15
            source_method = "short_gap_motion"
        } else {
            if (reid < config.minimumReidSimilarity ||
                distance > config.reidMaximumDistanceHeights
            ) return null
            // These weights also sum to 1, so appearance dominates. In the geometry-only pass this
            // term alone contributes 0.55.
            score = reid * 0.55 +
                exp(-distance) * 0.25 +
                sizeRatio * 0.12 +
                exp(-gap.toDouble() / maxOf(1, maximumGapFrames)) * 0.08
            source_method = "motion_and_reid"
        }
        if (score < config.minimumLinkScore) return null

        // Endpoints are assessed only after the score passes, so rejected pairs skip the occlusion
        // work. The source's tail is paired with the target's head.
        val sourceQuality = endpointQuality(source, boxesByFrame, "tail")
        val targetQuality = endpointQuality(target, boxesByFrame, "head")
        // This is the geometric mean of the two endpoint qualities; a negative product is clamped
        // to 0.
        val endpointIdentityQuality = sqrt(
            maxOf(0.0, sourceQuality.identityQuality * targetQuality.identityQuality)
        )
        // The worse, higher terminal overlap of the two endpoints decides.
        val occlusionOverlap = maxOf(
            sourceQuality.terminalOverlapIou,
            targetQuality.terminalOverlapIou
        )
        val identityLinkStatus = when {
            reid != null -> {
                val reliableReid =
                    reid >= config.strongReidSimilarity &&
                        (margin ?: 0.0) >= config.strongMinimumReidMargin &&
                        occlusionOverlap <= config.maximumStrongTerminalOverlap
                val plausibleReid =
                    reid >= config.minimumReidSimilarity &&
                        (margin ?: 0.0) >= config.minimumReidMargin &&
                        endpointIdentityQuality >= config.minimumEndpointIdentityQuality &&
                        occlusionOverlap <= config.maximumModerateTerminalOverlap &&
                        distance <= config.maximumDistanceHeights
                // A link is confirmed only if allowLongGap is unset and one of the two appearance
                // tests passes. Links without reid are always plausible.
                if (allowLongGap || !(reliableReid || plausibleReid)) {
                    "plausible_identity_link"
                } else {
                    "confirmed_identity_link"
                }
            }
            else -> "plausible_identity_link"
        }

        return TrackletLink(
            sourceTrackletId = source.id,
            targetTrackletId = target.id,
            gapFrames = gap,
            normalizedDistance = distance,
            sizeRatio = sizeRatio,
            reidSimilarity = reid,
            reidMargin = margin,
            endpointIdentityQuality = endpointIdentityQuality,
            terminalOverlapIou = occlusionOverlap,
            sourceEndpointQuality = sourceQuality,
            targetEndpointQuality = targetQuality,
            score = score,
            evidence = source_method,
            linkStatus = identityLinkStatus,
            discoveryOnly = allowLongGap
        )
    }

    fun linkShooterTracklets(
        primaryTrackId: Int,
        boxes: List<PixelBox>,
        releaseFrame: Int,
        fps: Double,
        appearanceEmbeddings: Map<Int, FloatArray> = emptyMap(),
        config: TrackletGraphConfig = TrackletGraphConfig()
    ): TrackletGraphResult {
        // Example: release 300, 4 s lookback and 1 s post at 30 fps give frames 180..330. The
        // start never falls below frame 1.
        val startFrame = max(1, releaseFrame - (config.lookbackSeconds * fps).roundToInt())
        val endFrame = releaseFrame + (config.postSeconds * fps).roundToInt()
        val window = boxes.filter { it.frame in startFrame..endFrame }
        val boxesByFrame = window.groupBy { it.frame }
        val summaries = window.groupBy { it.localTrackId }.mapValues { (id, trackRows) ->
            val ordered = trackRows.sortedBy { it.frame }
            Summary(id, ordered, ordered.first().frame, ordered.last().frame, median(ordered.map { it.height }))
        }
        // If the primary has no boxes in the window, the result holds only the primary and no
        // links.
        if (!summaries.containsKey(primaryTrackId)) {
            return TrackletGraphResult(primaryTrackId, listOf(primaryTrackId), emptyList(), emptyList(), emptyList(), listOf(primaryTrackId))
        }
        val appearance = appearanceEmbeddings.filterKeys { summaries.containsKey(it) }
        // With appearance, every ordered pair of distinct tracklets is tried. Without it, only
        // pairs ending at the primary are tried, which limits the chain to one predecessor.
        val pairs = if (appearance.isNotEmpty()) {
            summaries.values.flatMap { source -> summaries.values.filter { it !== source }.map { source to it } }
        } else {
            val release = summaries.getValue(primaryTrackId)
            summaries.values.filter { it !== release }.map { it to release }
        }
        val allPrimaryCandidates = pairs.mapNotNull { (source, target) ->
            candidate(source, target, fps, appearance, config, boxesByFrame)
        }
        // Each group is non-empty, so the non-null assertion holds. On equal scores, maxByOrNull
        // keeps the first link.
        val bestOutgoing = allPrimaryCandidates
            .filter { it.linkStatus == "confirmed_identity_link" }
            .groupBy { it.sourceTrackletId }
            .mapValues { (_, links) -> links.maxByOrNull { it.score }!! }
        val bestIncoming = allPrimaryCandidates
            .filter { it.linkStatus == "confirmed_identity_link" }
            .groupBy { it.targetTrackletId }
            .mapValues { (_, links) -> links.maxByOrNull { it.score }!! }
        // Keep only confirmed links that are the best in both directions.
        val linked = allPrimaryCandidates.filter {
            // The identity checks keep a link only if it is the very object chosen in both maps.
            it.linkStatus == "confirmed_identity_link" &&
                bestOutgoing[it.sourceTrackletId] === it &&
                bestIncoming[it.targetTrackletId] === it
        }
        // Each kept link is the sole best for its source and its target, so every tracklet has at
        // most one linked predecessor.
        val incoming = linked.groupBy { it.targetTrackletId }.mapValues { it.value.map { link -> link.sourceTrackletId }.toSet() }
        val ancestors = mutableSetOf(primaryTrackId)
        val queue = ArrayDeque(listOf(primaryTrackId))
        // The walk follows predecessors only, never successors of the primary. A positive gap
        // rules out cycles, and the set also stops any repeat visit.
        while (queue.isNotEmpty()) {
            val current = queue.removeLast()
            for (previous in incoming[current].orEmpty()) {
                if (ancestors.add(previous)) queue.addLast(previous)
            }
        }
        // The chain is ordered by start frame, then by id.
        val orderedAncestors = ancestors.sortedWith(compareBy({ summaries.getValue(it).start }, { it }))
        val outgoingFromAncestors = linked.filter { it.sourceTrackletId in ancestors && it.targetTrackletId in ancestors }

        val bridgeSources = summaries.values
        val fallbackBridgeCandidates = bridgeSources.flatMap { source ->
            ancestors.mapNotNull { targetId ->
                val target = summaries.getValue(targetId)
                if (source === target) {
                    null
                } else {
                    // Every tracklet gets a dummy one-element embedding, so the
                    // both-must-have-embeddings check passes and the geometry-only branch runs.
                    // allowLongGap makes each result plausible.
                    candidate(
                        source = source,
                        target = target,
                        fps = fps,
                        embeddings = summaries.keys.associateWith { floatArrayOf(1f) },
                        config = config,
                        boxesByFrame = boxesByFrame,
                        allowLongGap = true,
                        geometryOnly = true
                    )?.copy(
                        reidSimilarity = null,
                        reidMargin = null,
                        evidence = "geometry_reid_candidate",
                        discoveryOnly = true
                    )
                }
            }
        }
        // The candidate ids are the chain plus both ends of every geometry bridge.
        val includedTracklets = ancestors + fallbackBridgeCandidates.flatMap {
            listOf(it.sourceTrackletId, it.targetTrackletId)
        }
        // These are primary-pass candidates into any chain member, whatever their status.
        val allCandidates = allPrimaryCandidates.filter { it.targetTrackletId in ancestors }
        val candidatePairs = allCandidates.map { it.sourceTrackletId to it.targetTrackletId }.toSet()
        // Pairs already scored in the primary pass are not repeated as geometry bridges.
        val fallback = fallbackBridgeCandidates.filter {
            (it.sourceTrackletId to it.targetTrackletId) !in candidatePairs
        }
        // Confirmed links that lost the mutual-best test stay in linkCandidates but not in
        // plausibleLinks.
        val retainedCandidates = allCandidates.filter {
            it.linkStatus == "plausible_identity_link"
        } + fallback

        return TrackletGraphResult(
            shooterTrackletId = primaryTrackId,
            shooterTrackletChain = orderedAncestors,
            confirmedLinks = outgoingFromAncestors,
            plausibleLinks = retainedCandidates,
            linkCandidates = allCandidates,
            candidateTrackletIds = includedTracklets.sorted()
        )
    }
}
