/*
 * Builds appearance embeddings for players from person boxes sampled around shot events, and keys
 * them by tracklet or by event. Each public function groups the boxes by track (and by frame for
 * crop-quality checks), keeps rows inside a frame window around an event frame or anchor, and
 * samples them with PlayerReidFeatures.sample. It then fetches each sampled frame from the
 * ReidFrameProvider, encodes it with the AppearanceEncoder, and averages the vectors with
 * PlayerIdentity.normalizedMean. The make path runs in two phases through one CropObservations
 * instance: it first encodes every selected box, then uses identityBounds to narrow each track's
 * rows before the final averaging.
 */
package net.zaltalio.hoopclip.analysis

import kotlin.math.roundToInt

/**
 * Extrai as embeddings de aparência dos crops dos jogadores.
 */
object PlayerReidEmbeddings {
    /**
     * Per (event, track) state carried from selection to refinement: rows holds all usable
     * in-window rows, selected is the primary sample (empty under 3 rows), and references is the
     * protected sample.
     */
    data class MakeEmbeddingQuery(
        val event: PlayerIdentityEvent,
        val track: Int,
        val rows: List<PixelBox>,
        val selected: List<PixelBox>,
        val references: List<PixelBox>,
    )

    /**
     * Rows whose embeddings are finally averaged for one event and track.
     */
    data class MakeEmbeddingSelection(
        val event: PlayerIdentityEvent,
        val track: Int,
        val selected: List<PixelBox>,
    )

    /**
     * Entries whose transform returns null are dropped, so a key with no average is absent rather
     * than mapped to null.
     */
    private fun <K> Map<K, List<FloatArray>>.mapValuesNotNull(
        transform: (Map.Entry<K, List<FloatArray>>) -> FloatArray?,
    ): Map<K, FloatArray> =
        mapNotNull { entry -> transform(entry)?.let { entry.key to it } }.toMap()

    /**
     * Retorna as embeddings por `event_id` e por tracklet dos eventos com arremessador confirmado.
     */
    fun extractShooterEmbeddings(
        people: List<PixelBox>,
        events: List<PlayerIdentityEvent>,
        provider: ReidFrameProvider,
        encoder: AppearanceEncoder,
        fps: Double,
        sampleSize: Int = 6,
    ): Pair<Map<Int, FloatArray>, Map<Int, FloatArray>> {
        val byTrack = people.groupBy { it.localTrackId }
        // Every candidate or chain track feeds trackSamples; only chain tracks also feed the
        // per-event samples.
        val trackSamples = mutableMapOf<Int, MutableList<FloatArray>>()
        val eventSamples = mutableMapOf<Int, MutableList<FloatArray>>()
        events
            .filter { it.status == "confirmed_shooter" }
            .forEach { event ->
                val chain = event.shooterTrackletChain.ifEmpty {
                    // With an empty chain the single shooterTrackletId is used; if that is also
                    // null, the event adds only to trackSamples.
                    listOfNotNull(event.shooterTrackletId)
                }.toSet()
                val tracks = (event.reidCandidateTrackletIds + chain).toSet()
                // At 30 fps this gives before = 240 and after = 15, so eventFrame 1000 keeps
                // frames 760..1015 inclusive.
                val before = (8.0 * fps).roundToInt()
                val after = (0.5 * fps).roundToInt()
                for (track in tracks) {
                    val rows = byTrack[track].orEmpty()
                        .filter { it.frame in (event.eventFrame - before)..(event.eventFrame + after) }
                    PlayerReidFeatures.sample(rows, sampleSize).forEach { row ->
                        val crop = provider.frame(row.frame) ?: return@forEach
                        val embedding = encoder.encode(crop, row) ?: return@forEach
                        // A track seen in several events pools samples from all of them before
                        // averaging.
                        trackSamples.getOrPut(track) { mutableListOf() }.add(embedding)
                        if (track in chain) {
                            eventSamples.getOrPut(event.eventId) { mutableListOf() }.add(embedding)
                        }
                    }
                }
            }
        // The first map is keyed by eventId, the second by track.
        return Pair(
            eventSamples.mapValuesNotNull { PlayerIdentity.normalizedMean(it.value) },
            trackSamples.mapValuesNotNull { PlayerIdentity.normalizedMean(it.value) },
        )
    }

    /**
     * Retorna uma embedding por tracklet, a partir dos crops usáveis em torno da âncora de cada evento.
     * Tracklets com menos de 3 crops usáveis ou codificados ficam de fora.
     */
    fun extractEventTrackEmbeddings(
        people: List<PixelBox>,
        events: List<PlayerIdentityEvent>,
        provider: ReidFrameProvider,
        encoder: AppearanceEncoder,
        fps: Double,
        sampleSize: Int = 6,
        beforeSeconds: Double = 8.0,
        afterSeconds: Double = 0.5,
    ): Map<Int, FloatArray> {
        val byFrame = people.groupBy { it.frame }
        val byTrack = people.groupBy { it.localTrackId }
        // Keying by (frame, track) means a box sampled by several events is encoded once.
        val selected = linkedMapOf<Pair<Int, Int>, PixelBox>()

        events.forEach { event ->
            val tracks = (event.reidCandidateTrackletIds.toSet() +
                listOfNotNull(event.shooterTrackletId, event.topCandidateTrackId).toSet())
            // Events without an anchor contribute nothing.
            val anchor = PlayerReidFeatures.identitySearchAnchor(event) ?: return@forEach
            val before = (beforeSeconds * fps).roundToInt()
            val after = (afterSeconds * fps).roundToInt()
            for (track in tracks) {
                val rows = byTrack[track].orEmpty()
                    .filter { it.frame in (anchor.frame - before)..(anchor.frame + after) }
                    .filter { PlayerReidFeatures.identityCropQuality(it, byFrame[it.frame].orEmpty()).usable }
                // At least 3 usable rows are needed before sampling; the count is checked again
                // after encoding, because crops can fail.
                if (rows.size < 3) continue
                PlayerReidFeatures.sample(rows, sampleSize)
                    .forEach { selected[it.frame to track] = it }
            }
        }

        // Sorting by frame makes frame requests ascending, and groupBy keeps that order within
        // each track.
        return selected.entries
            .sortedBy { it.key.first }
            .mapNotNull { entry ->
                val row = entry.value
                val crop = provider.frame(row.frame) ?: return@mapNotNull null
                row.localTrackId to (encoder.encode(crop, row) ?: return@mapNotNull null)
            }
            .groupBy({ it.first }, { it.second })
            .mapNotNull { (track, embeddings) ->
                if (embeddings.size < 3) null
                else PlayerIdentity.normalizedMean(embeddings)?.let { track to it }
            }
            .toMap()
    }

    /**
     * Retorna uma embedding por `event_id` dos eventos de cesta (`make`) não duplicados.
     * Tracklets de eventos com `identity_switch_repair`, ou cujos crops foram rejeitados,
     * são agregados separadamente por evento antes da média final.
     */
    fun extractMakeEventEmbeddings(
        people: List<PixelBox>,
        events: List<PlayerIdentityEvent>,
        provider: ReidFrameProvider,
        encoder: AppearanceEncoder,
        fps: Double,
        sampleSize: Int = 6,
        beforeSeconds: Double = 2.0,
        afterSeconds: Double = 0.5,
    ): Map<Int, FloatArray> {
        val byFrame = people.groupBy { it.frame }
        val byTrack = people.groupBy { it.localTrackId }
        val selected = linkedMapOf<Pair<Int, Int>, PixelBox>()
        val makeQueries = mutableListOf<MakeEmbeddingQuery>()
        val repairTracks = mutableSetOf<Int>()
        events
            .filter { it.result == "make" && it.eventValidity != "duplicate" }
            .forEach { event ->
                val anchor = PlayerReidFeatures.identitySearchAnchor(event) ?: return@forEach
                val confirmed = event.status == "confirmed_shooter"
                // Confirmed shooters use the shooter segments, chain and id; other events use the
                // candidate ones.
                val segments = if (confirmed) event.shooterIdentitySegments else event.candidateIdentitySegments
                val tracks = (if (confirmed) event.shooterTrackletChain else event.candidateTrackletChain).toMutableSet()
                val top = if (confirmed) event.shooterTrackletId else event.topCandidateTrackId
                // The top id is a fallback only when the chain is empty.
                if (tracks.isEmpty() && top != null) tracks += top
                val before = (beforeSeconds * fps).roundToInt()
                val after = (afterSeconds * fps).roundToInt()
                val references = event.identityScope.referenceFrames.toSet()
                tracks.sorted().forEach { track ->
                    val final = event.identitySwitchRepair != null
                    if (final) repairTracks += track
                    val rows = byTrack[track].orEmpty()
                        .filter { it.frame in (anchor.frame - before)..(anchor.frame + after) }
                        .filter { PlayerReidFeatures.identityCropQuality(it, byFrame[it.frame].orEmpty()).usable }
                        .filter { row -> !final || segments.any { it.trackletId == track && row.frame in it.startFrame..it.endFrame } }
                    val primary = if (rows.size >= 3) PlayerReidFeatures.sample(rows, sampleSize) else emptyList()
                    // Prefers rows that lie in both a reference frame (any frame if there are
                    // none) and a segment of the track, if at least 3 do so. Otherwise it uses all
                    // in-segment rows, which may be fewer or none.
                    val protectedRows = rows.filter { row ->
                        (references.isEmpty() || row.frame in references) && inSegment(segments, track, row)
                    }
                        .takeIf { it.size >= 3 } ?: rows.filter { inSegment(segments, track, it) }
                    val protected = PlayerReidFeatures.sample(protectedRows, sampleSize)
                    makeQueries += MakeEmbeddingQuery(event, track, rows, primary, protected)
                    (primary + protected).forEach { row -> selected[row.frame to track] = row }
                }
            }
        val crops = CropObservations(provider, encoder)
        // Every selected box is encoded once, in frame then track order, before bounds are
        // computed.
        selected.keys
            .sortedWith(compareBy<Pair<Int, Int>>({ it.first }, { it.second }))
            .forEach { crops.encode(selected.getValue(it)) }
        val relaxed = repairTracks.toMutableSet()
        val refined = makeQueries.map { query ->
            val bounds = crops.identityBounds(query.selected, query.references)
            var rows = query.selected
            if (bounds.rejected.isNotEmpty()) {
                relaxed += query.track
                // A rejection makes the track relaxed and re-picks rows within the bounds,
                // treating a null bound as open. It resamples only if 3 or more rows remain,
                // otherwise it keeps none.
                rows = query.rows.filter { row -> bounds.lower?.let { row.frame >= it } ?: true && bounds.upper?.let { row.frame <= it } ?: true }
                    .let { usable -> if (usable.size >= 3) PlayerReidFeatures.sample(usable, sampleSize) else emptyList() }
            }
            MakeEmbeddingSelection(query.event, query.track, rows)
        }
        // Non-relaxed tracks get key (track, null), so track 7 in events 3 and 5 pools both
        // events' rows. Relaxed tracks keep (track, eventId) and stay separate per event.
        val equal = refined
            .groupBy { it.track to (it.event.eventId.takeIf { _ -> it.track in relaxed }) }
            .mapValues { (_, value) -> value.flatMap { it.selected } }
        val embeddings = equal.mapValues { (_, rows) ->
            rows.mapNotNull { row -> crops.encode(row)?.let { row.frame to it } }.toMap()
        }
            .entries
            .mapNotNull { (key, values) ->
                if (values.size < 3) return@mapNotNull null
                // Sorting by frame fixes the order of the averaged inputs; fewer than 3 distinct
                // frames yields no vector.
                PlayerIdentity.normalizedMean(values.toSortedMap().values.toList())?.let { key to it }
            }
            .toMap()
        // Each event gathers the vectors under its tracks' keys, so a pooled key gives the same
        // vector to every event sharing that track.
        val divergent = refined.mapNotNull { selection ->
            val key = selection.track to (selection.event.eventId.takeIf { selection.track in relaxed })
            val vector = embeddings[key] ?: return@mapNotNull null
            selection.event.eventId to vector
        }
            .groupBy({ it.first }, { it.second })
            .mapNotNull { (eventId, values) -> PlayerIdentity.normalizedMean(values)?.let { eventId to it } }
            .toMap()
        // Events whose tracks all lack an embedding are absent from the result.
        return divergent
    }

    /**
     * True when any segment of this track spans the row's frame, with both ends inclusive.
     */
    private fun inSegment(segments: List<IdentitySegment>, track: Int, row: PixelBox): Boolean =
        segments.any { it.trackletId == track && row.frame in it.startFrame..it.endFrame }
}
