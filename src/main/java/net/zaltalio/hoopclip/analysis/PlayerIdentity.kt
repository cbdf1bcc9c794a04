/*
 * Assigns player identities to made-shot events by clustering their embedding vectors, then groups
 * the labelled makes by player. resolvePlayerIdentity normalizes each eligible event's embedding
 * and passes the vectors to agglomerativeClusters. It then scores each event against its own
 * cluster prototype and the best rival prototype, and maps cluster keys to sequential P-numbered
 * ids. Clusters refer to events by their position in the sorted identifiable list and are mapped
 * back to event ids only when summaries are built. summarizePlayerMakeClusters reads the playerId
 * and identitySource fields that resolvePlayerIdentity writes, so it runs on that output.
 */
package net.zaltalio.hoopclip.analysis

import kotlin.math.max
import kotlin.math.min

object PlayerIdentity {
    /**
     * Returns one event per input event, in input order, with the identity fields rewritten. The
     * status is one of disabled, not_make, unknown, embedding_missing, ambiguous_cluster, linked
     * or new_identity.
     */
    fun resolvePlayerIdentity(
        events: List<PlayerIdentityEvent>,
        embeddingsByEvent: (() -> Map<Int, FloatArray>)? = null,
        enabled: Boolean = false,
        identityThreshold: Double = 0.80,
        ambiguousMarginThreshold: Double = 0.05
    ): List<PlayerIdentityEvent> {
        // When disabled, the embedding supplier is never invoked and every event gets cleared
        // identity fields.
        if (!enabled) {
            return events.map {
                it.copy(
                    playerId = "",
                    identityStatus = "disabled",
                    identityConfidence = 0.0,
                    identitySource = "",
                    identityClusterEvents = emptyList(),
                    identityClusterSize = 0,
                    identityClusterMargin = 0.0,
                    identityClusterMinimumSimilarity = 0.0,
                    identityClusterMeanSimilarity = 0.0
                )
            }
        }

        // A null supplier yields an empty map, so every eligible make later ends up as
        // embedding_missing.
        val featuresByEvent = embeddingsByEvent?.invoke().orEmpty()
        // Sorting by eventId before clustering makes cluster indices, keys and tie-breaks depend
        // on event id order, not input order. Makes whose embedding is absent, empty or has a norm
        // of at most 1e-8 are dropped here.
        val identifiable = events
            .sortedBy { it.eventId }
            .filter { isMake(it) && isValid(it) && identitySource(it).isNotEmpty() }
            .mapNotNull { event ->
                normalizeDouble(featuresByEvent[event.eventId]?.map { it.toDouble() }?.toDoubleArray())
                    ?.let { event.eventId to it }
            }
        // Cluster members are indices into identifiable, not event ids.
        val clusters = agglomerativeClusters(identifiable.map { it.second }, identityThreshold)
        // Clusters partition the indices, since each starts as a singleton and merges only combine
        // lists, so every index maps to exactly one cluster.
        val clusterByEvent = clusters.flatMap { cluster ->
            cluster.members.map { it to cluster }
        }.toMap()
        // Vectors and prototypes are unit length, so score is their cosine. With a single cluster
        // the challenger is 0.0, so margin equals score and the event is never ambiguous. Example:
        // score 0.91 against a rival at 0.88 gives margin 0.03, below the 0.05 default, so the
        // event is ambiguous.
        val identityByEvent = identifiable.mapIndexed { index, (eventId, vector) ->
            val cluster = clusterByEvent.getValue(index)
            val score = cosine(vector, cluster.prototype)
            val challengerScore = clusters
                .filter { it !== cluster }
                .maxOfOrNull { cosine(vector, it.prototype) }
                ?: 0.0
            // Member lists are sorted, so the key is the cluster's smallest index, and every
            // member shares it.
            val key = cluster.members.first()
            eventId to IdentitySummary(
                clusterKey = key,
                clusterMembers = cluster.members.map { memberIndex -> identifiable[memberIndex].first },
                score = score,
                margin = score - challengerScore,
                minimumSimilarity = cluster.minimumSimilarity,
                meanSimilarity = cluster.meanSimilarity,
                ambiguous = clusters.size > 1 && score - challengerScore < ambiguousMarginThreshold
            )
        }.toMap()
        // Keys are sorted ascending, so P001 goes to the cluster holding the lowest event id. Keys
        // of clusters whose events are all ambiguous still take a number, which leaves a gap in
        // the ids actually assigned.
        val playerIds = identityByEvent.values.map { it.clusterKey }.distinct().sorted()
            .mapIndexed { index, key -> key to "P%03d".format(index + 1) }
            .toMap()

        return events.map { event ->
            val validMake = isMake(event) && isValid(event)
            // The source is only derived for valid makes; other events fall into the not_make
            // branch below.
            val identitySource = if (validMake) identitySource(event) else ""
            if (!isMake(event) || !isValid(event)) {
                event.copy(
                    playerId = "",
                    identityStatus = "not_make",
                    identityConfidence = 0.0,
                    identitySource = "",
                    identityClusterEvents = emptyList(),
                    identityClusterSize = 0,
                    identityClusterMargin = 0.0,
                    identityClusterMinimumSimilarity = 0.0,
                    identityClusterMeanSimilarity = 0.0
                )
            } else if (identitySource.isEmpty()) {
                event.copy(
                    playerId = "",
                    identityStatus = "unknown",
                    identityConfidence = 0.0,
                    identitySource = "",
                    identityClusterEvents = emptyList(),
                    identityClusterSize = 0,
                    identityClusterMargin = 0.0,
                    identityClusterMinimumSimilarity = 0.0,
                    identityClusterMeanSimilarity = 0.0
                )
            } else {
                // Null here means the make had a source but no usable embedding.
                val identity = identityByEvent[event.eventId]
                if (identity == null) {
                    event.copy(
                        playerId = "",
                        identityStatus = "embedding_missing",
                        identityConfidence = 0.0,
                        identitySource = identitySource,
                        identityClusterEvents = emptyList(),
                        identityClusterSize = 0,
                        identityClusterMargin = 0.0,
                        identityClusterMinimumSimilarity = 0.0,
                        identityClusterMeanSimilarity = 0.0
                    )
                } else {
                    event.copy(
                        playerId = if (identity.ambiguous) "" else playerIds.getValue(identity.clusterKey),
                        identityStatus = when {
                            identity.ambiguous -> "ambiguous_cluster"
                            // A cluster of one member is a new identity; two or more members link
                            // the events.
                            identity.clusterMembers.size > 1 -> "linked"
                            else -> "new_identity"
                        },
                        identityConfidence = if (identity.ambiguous) 0.0 else identity.score,
                        identitySource = identitySource,
                        identityClusterEvents = identity.clusterMembers,
                        identityClusterSize = identity.clusterMembers.size,
                        identityClusterMargin = identity.margin,
                        identityClusterMinimumSimilarity = identity.minimumSimilarity,
                        identityClusterMeanSimilarity = identity.meanSimilarity
                    )
                }
            }
        }
    }

    /**
     * Reads playerId and identitySource, so the events are expected to come from
     * resolvePlayerIdentity.
     */
    fun summarizePlayerMakeClusters(
        events: List<PlayerIdentityEvent>,
        enabled: Boolean
    ): PlayerMakeClusterSummary {
        if (!enabled) {
            return PlayerMakeClusterSummary(false, players = emptyList(), unknownMakeEventIds = emptyList())
        }
        val validMakes = events
            .filter { isMake(it) && isValid(it) }
            .sortedBy { it.eventId }
        // Covers every valid make left without a player id: ambiguous, unknown and
        // embedding_missing alike.
        val unknownEventIds = validMakes
            .filter { it.playerId.isEmpty() }
            .map { it.eventId }
        // Players are ordered by the number after the P, so P002 comes before P010. Within each
        // player, make ids stay in event id order from the earlier sort.
        val clusters = validMakes
            .filter { it.playerId.isNotEmpty() }
            .groupBy { it.playerId }
            .toSortedMap(compareBy { it.removePrefix("P").toIntOrNull() ?: Int.MAX_VALUE })
            .map { (playerId, cluster) ->
                PlayerMakeCluster(
                    playerId = playerId,
                    makeEventIds = cluster.map { it.eventId },
                    confirmedMakeEventIds = cluster
                        .filter { it.identitySource == "confirmed_shooter" }
                        .map { it.eventId },
                    candidateMakeEventIds = cluster
                        .filter { it.identitySource != "confirmed_shooter" }
                        .map { it.eventId },
                    makeCount = cluster.size
                )
            }
        return PlayerMakeClusterSummary(
            true,
            players = clusters,
            unknownMakeEventIds = unknownEventIds
        )
    }

    /**
     * Per-event result, where clusterKey is an index into identifiable and clusterMembers holds
     * event ids.
     */
    data class IdentitySummary(
        val clusterKey: Int,
        val clusterMembers: List<Int>,
        val score: Double,
        val margin: Double,
        val minimumSimilarity: Double,
        val meanSimilarity: Double,
        val ambiguous: Boolean
    )

    /**
     * Members are ascending indices into the clustered vectors, and the prototype is their
     * normalized mean.
     */
    data class Cluster(
        val members: List<Int>,
        val prototype: DoubleArray,
        val minimumSimilarity: Double,
        val meanSimilarity: Double
    )

    // Greedy agglomerative clustering: the best pair is merged while its mean
    // similarity reaches the threshold and its weakest link stays at or above
    // the bridge threshold.
    private fun agglomerativeClusters(vectors: List<DoubleArray>, threshold: Double): List<Cluster> {
        if (vectors.isEmpty()) return emptyList()
        val n = vectors.size
        // Pairwise similarities are cached in a triangular matrix for up to 2048 vectors.
        val similarities = if (n <= 2048) DoubleArray(n * (n - 1) / 2) else null
        /**
         * Maps the pair with i less than j to a slot in the upper triangle. Example with n = 4:
         * (0,1)→0, (0,3)→2, (1,2)→3, (2,3)→5, filling all 6 slots.
         */
        fun pairIndex(i: Int, j: Int): Int {
            val low = min(i, j)
            val high = max(i, j)
            return low * (2 * n - low - 1) / 2 + high - low - 1
        }
        /**
         * Without the cache, and for i equal to j, which has no slot, the cosine is computed on
         * each call.
         */
        fun similarity(i: Int, j: Int) =
            if (similarities == null || i == j) cosine(vectors[i], vectors[j]) else similarities[pairIndex(i, j)]
        if (similarities != null) {
            for (i in 0 until n) for (j in i + 1 until n) similarities[pairIndex(i, j)] = cosine(vectors[i], vectors[j])
        }
        val clusters = vectors.indices.map { mutableListOf(it) }.toMutableList()
        // The weakest link of a merge may fall at most 0.08 below the threshold.
        val bridgeThreshold = (threshold - 0.08).coerceAtLeast(-1.0)
        /**
         * Each pass scores every pair of clusters by the mean and minimum over all cross-member
         * similarities and merges the best qualifying pair. It stops when no pair qualifies or one
         * cluster remains.
         */
        while (clusters.size > 1) {
            var best: Merge? = null
            for (left in 0 until clusters.size) {
                for (right in left + 1 until clusters.size) {
                    val values = mutableListOf<Double>()
                    for (leftMember in clusters[left]) for (rightMember in clusters[right]) values.add(similarity(leftMember, rightMember))
                    val average = values.average()
                    val minimum = values.minOrNull() ?: -1.0
                    if (average < threshold || minimum < bridgeThreshold) continue
                    val candidate = Merge(
                        left = left,
                        right = right,
                        average = average,
                        minimum = minimum,
                        leftFirst = clusters[left].first(),
                        rightFirst = clusters[right].first()
                    )
                    // On a full tie betterThan returns false, so the pair found first is kept.
                    if (best == null || candidate.betterThan(best)) best = candidate
                }
            }
            val merge = best ?: break
            // Sorting keeps first() as the smallest member, which the keys and tie-breaks rely on.
            val merged = (clusters[merge.left] + clusters[merge.right]).sorted().toMutableList()
            // right is always greater than left, so it is removed first; removing left first would
            // shift right's index.
            clusters.removeAt(merge.right)
            clusters.removeAt(merge.left)
            clusters.add(merged)
        }
        /**
         * A singleton has no internal pairs, so its minimum and mean fall back to 1.0. The mean is
         * checked for NaN because averaging an empty list gives NaN.
         */
        return clusters.sortedBy { it.first() }.map { cluster ->
            val prototype = normalizedMeanDouble(cluster.map { vectors[it] }) ?: DoubleArray(0)
            val internalSimilarities = cluster.indices.flatMap { i ->
                (i + 1 until cluster.size).map { j -> similarity(cluster[i], cluster[j]) }
            }
            Cluster(
                members = cluster,
                prototype = prototype,
                minimumSimilarity = internalSimilarities.minOrNull() ?: 1.0,
                meanSimilarity = internalSimilarities.average().takeIf { !it.isNaN() } ?: 1.0
            )
        }
    }

    /**
     * left and right are positions in the current cluster list, and left is less than right.
     */
    data class Merge(
        val left: Int,
        val right: Int,
        val average: Double,
        val minimum: Double,
        val leftFirst: Int,
        val rightFirst: Int
    ) {
        /**
         * Compares in order: higher average, then higher minimum, then lower leftFirst, then lower
         * rightFirst, then position. Example: two pairs with an average of 0.85 and minimums of
         * 0.80 and 0.78 resolve in favour of the 0.80 pair.
         */
        fun betterThan(other: Merge): Boolean {
            // List ordering makes the distance directions explicit and keeps the
            // deterministic tie-break for identical scores in one comparison.
            val current = listOf(
                average,
                minimum,
                -leftFirst.toDouble(),
                -rightFirst.toDouble(),
                left.toDouble(),
                right.toDouble()
            )
            val candidate = listOf(
                other.average,
                other.minimum,
                -other.leftFirst.toDouble(),
                -other.rightFirst.toDouble(),
                other.left.toDouble(),
                other.right.toDouble()
            )
            for ((currentValue, candidateValue) in current.zip(candidate)) {
                if (currentValue != candidateValue) return currentValue > candidateValue
            }
            return false
        }
    }

    // Dot product of two equal-length, non-empty vectors; 0 otherwise.
    internal fun cosine(a: FloatArray, b: FloatArray): Double {
        if (a.size != b.size || a.isEmpty()) return 0.0
        var sum = 0.0
        // Float products are accumulated in double precision.
        for (i in a.indices) sum += a[i].toDouble() * b[i].toDouble()
        return sum
    }

    /**
     * Equals the cosine only for unit vectors; both callers pass normalized embeddings and
     * prototypes.
     */
    private fun cosine(a: DoubleArray, b: DoubleArray): Double {
        var sum = 0.0
        for (i in a.indices) sum += a[i] * b[i]
        return sum
    }

    /**
     * Returns null for null, empty or near-zero input. Example: [3, 4] has norm 5 and becomes
     * [0.6, 0.8].
     */
    internal fun normalize(v: FloatArray?): FloatArray? {
        if (v == null || v.isEmpty()) return null
        var sum = 0.0
        for (value in v) sum += value * value
        val norm = kotlin.math.sqrt(sum)
        return if (norm > 1e-8) FloatArray(v.size) { v[it] / norm.toFloat() } else null
    }

    /**
     * Double counterpart of normalize, applied to the converted embeddings before clustering.
     */
    private fun normalizeDouble(v: DoubleArray?): DoubleArray? {
        if (v == null || v.isEmpty()) return null
        var sum = 0.0
        for (value in v) sum += value * value
        val norm = kotlin.math.sqrt(sum)
        return if (norm > 1e-8) DoubleArray(v.size) { v[it] / norm } else null
    }

    /**
     * Returns null for an empty list or mismatched widths. Each value is divided by the count as
     * it is added. Opposite vectors such as [1, 0] and [-1, 0] average to zero, and normalize then
     * returns null.
     */
    fun normalizedMean(vectors: List<FloatArray>): FloatArray? {
        if (vectors.isEmpty()) return null
        val width = vectors.first().size
        if (width == 0 || vectors.any { it.size != width }) return null
        val mean = FloatArray(width)
        vectors.forEach { vector ->
            for (i in vector.indices) mean[i] += vector[i] / vectors.size
        }
        return normalize(mean)
    }

    /**
     * Unlike normalizedMean, this never returns null for a non-empty list. Example: [1, 0] and
     * [-1, 0] average to [0, 0], and dividing by the floored norm leaves [0, 0].
     */
    private fun normalizedMeanDouble(vectors: List<DoubleArray>): DoubleArray? {
        if (vectors.isEmpty()) return null
        val width = vectors.first().size
        val mean = DoubleArray(width)
        for (i in 0 until width) mean[i] = vectors.sumOf { it[i] } / vectors.size
        var sum = 0.0
        for (value in mean) sum += value * value
        // The norm is floored instead of rejecting near-zero means.
        val norm = max(1e-8, kotlin.math.sqrt(sum))
        return DoubleArray(width) { mean[it] / norm }
    }

    private fun isMake(event: PlayerIdentityEvent) = event.result == "make"
    /**
     * Any validity other than duplicate counts as valid.
     */
    private fun isValid(event: PlayerIdentityEvent) = event.eventValidity != "duplicate"

    /**
     * confirmed_shooter needs the confirmed status plus a shooter chain or tracklet id. Otherwise
     * candidate data yields candidate, and an empty result makes the event's status unknown.
     */
    private fun identitySource(event: PlayerIdentityEvent): String {
        if (event.status == "confirmed_shooter" && (
                event.shooterTrackletChain.isNotEmpty() || event.shooterTrackletId != null
            )) return "confirmed_shooter"
        return if (event.candidateTrackletChain.isNotEmpty() || event.topCandidateTrackId != null) "candidate" else ""
    }
}
