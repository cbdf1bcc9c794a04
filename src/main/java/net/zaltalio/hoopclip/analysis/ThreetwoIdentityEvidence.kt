/*
 * Rewrites track ids in possession snapshots and person boxes so that the tracks of an identity
 * chain, and any usable repair tracklets, read as one stable anchor id in the frames each of them
 * owns. `apply` picks the anchor and builds a `Scope` from the boxes, chain, repair and frame
 * limit. It then passes every box, owner, segment owner and ranked owner through `Scope.resolve`
 * together with that item's frame. Ids that `Scope` does not track come back unchanged, and the
 * direct decision is returned as given.
 */
package net.zaltalio.hoopclip.analysis

object ThreetwoIdentityEvidence {
    data class Projection(
        val snapshots: List<PossessionSnapshot>,
        val people: List<PixelBox>,
        val direct: ShooterDecision,
    )

    fun apply(
        snapshots: List<PossessionSnapshot>,
        people: List<PixelBox>,
        direct: ShooterDecision,
        trackChain: List<Int>?,
        anchor: Int?,
        repair: IdentitySwitchRepair?,
        frameLimit: Int,
    ): Projection {
        val chain = (trackChain ?: emptyList()).toMutableList()
        val anchorUsable = repair?.attributionUsable == true
        /**
         * With fewer than two chain ids and no usable repair there is nothing to merge, so the
         * inputs come back untouched.
         */
        if (chain.size < 2 && !anchorUsable) return Projection(snapshots, people, direct)
        /**
         * The explicit anchor wins, then the repair's anchor tracklet, then the last chain id.
         */
        val stable = anchor ?: repair?.anchorTrackletId ?: chain.last()
        /**
         * An empty chain skips this membership check, so a repair-only anchor is accepted.
         */
        if (chain.isNotEmpty() && stable !in chain) return Projection(snapshots, people, direct)
        val scope = Scope(people, chain, stable, repair, frameLimit)
        val projectedPeople = people.map { it.copy(localTrackId = scope.resolve(it.localTrackId, it.frame)) }
        val projectedSnapshots = snapshots.map { snapshot ->
            val segments = snapshot.ownersBySegment.map { owner ->
                owner.copy(trackId = scope.resolve(owner.trackId, snapshot.frame))
            }
            val owner = snapshot.ownerTrackId?.let { scope.resolve(it, snapshot.frame) }
            snapshot.copy(
                ownerTrackId = owner,
                ownerTrackIds = segments.map { it.trackId }.toSortedSet().toList(),
                ownersBySegment = segments,
                rankedOwners = snapshot.rankedOwners.map {
                    it.copy(trackId = scope.resolve(it.trackId, snapshot.frame))
                },
            )
        }
        return Projection(projectedSnapshots, projectedPeople, direct)
    }

    class Scope(
        people: List<PixelBox>,
        chain: List<Int>,
        private val anchor: Int,
        repair: IdentitySwitchRepair?,
        frameLimit: Int,
    ) {
        private val intervals: Map<Int, List<Pair<Int, Int>>>
        init {
            // Boxes after `frameLimit` are dropped so no interval reaches past the limit.
            val framesByTrack = people.filter { it.frame <= frameLimit }.groupBy { it.localTrackId }
            val raw = linkedMapOf<Int, List<Pair<Int, Int>>>()
            chain.forEach { id ->
                val frames = framesByTrack[id].orEmpty().map { it.frame }
                // Each chain id gets one span from its first to its last visible frame, gaps
                // included, so frames 10, 12 and 30 give (10, 30). A chain id with no boxes gets
                // an empty list, so it never resolves to the anchor.
                raw[id] = if (frames.isEmpty()) emptyList() else listOf(
                    Pair(frames.minOrNull()!!, frames.maxOrNull()!!),
                )
            }
            if (repair?.attributionUsable == true) {
                val grouped = repair.identitySegments.groupBy { it.trackletId }.mapValues { group ->
                    group.value.flatMap { segment ->
                        val frames = framesByTrack[segment.trackletId].orEmpty().map { it.frame }
                        if (frames.isEmpty()) return@flatMap emptyList<Pair<Int, Int>>()
                        // Each segment is clipped to its tracklet's visible span and to
                        // `frameLimit`. For example, segment 5..50 with boxes over 10..40 and a
                        // limit of 35 becomes 10..35.
                        val start = maxOf(segment.startFrame, frames.min())
                        val end = minOf(segment.endFrame, frames.max(), frameLimit)
                        if (start <= end) listOf(Pair(start, end)) else emptyList()
                    }
                }
                // A tracklet with repair segments has its chain span replaced by those segments.
                raw.putAll(grouped)
            }
            // Merge overlapping or adjacent frame ranges per track
            intervals = raw.mapValues { (_, ranges) ->
                ranges.sortedBy { it.first }.fold(mutableListOf<Pair<Int, Int>>()) { out, current ->
                    val last = out.lastOrNull()
                    // Ranges that touch are merged as well: (10, 20) then (21, 30) becomes (10,
                    // 30), while (22, 30) stays separate.
                    if (last == null || current.first > last.second + 1) out.add(current)
                    else out[out.lastIndex] = Pair(last.first, maxOf(current.second, last.second))
                    out
                }
            }
        }
        fun resolve(id: Int, frame: Int): Int {
            val ranges = intervals[id] ?: return id
            // For id 7 owning (10, 30), frame 15 yields the anchor and frame 40 yields -10000007.
            val owns = ranges.any { frame in it.first..it.second }
            // Chain tracks outside their intervals get a distinct negative id
            return if (owns) anchor else -(id + 10_000_000)
        }
    }
}
