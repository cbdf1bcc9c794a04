package net.zaltalio.hoopclip.analysis

import android.graphics.Bitmap
import kotlin.math.sqrt

/**
 * Finds identity transitions inside one tracklet by comparing its sample crops against its reference crops.
 */
internal class CropObservations(private val provider: ReidFrameProvider, private val encoder: AppearanceEncoder) {
    data class Bounds(val lower: Int?, val upper: Int?, val rejected: List<CropMismatch>)
    data class CropMismatch(val frame: Int, val similarity: Double, val torsoColourSimilarity: Double)
    /**
     * Caches null results too, so a frame that fails to encode is never fetched again.
     */
    private val features = mutableMapOf<Pair<Int, Int?>, FloatArray?>()
    private val colours = mutableMapOf<Pair<Int, Int?>, FloatArray>()

    fun encode(row: PixelBox): FloatArray? {
        val key = Pair(row.frame, row.localTrackId)
        /**
         * containsKey rather than a null check, so a cached null returns here too.
         */
        if (features.containsKey(key)) return features[key]
        // A missing torso histogram drops only the colour measurement, not the appearance feature.
        val bitmap: Bitmap? = provider.frame(row.frame)
        val appearance = bitmap?.let { encoder.encode(it, row) }
        features[key] = appearance
        val colour = bitmap?.let { PlayerReidFeatures.torsoHistogram(it, row) }
        if (colour != null) colours[key] = colour
        return appearance
    }

    // Compares each sample against the mean appearance and the mean torso colour of the references;
    // a sample only counts as a mismatch when both similarities fall below 0.8.
    fun identityBounds(samples: List<PixelBox>, references: List<PixelBox>): Bounds {
        // A reference counts only when both its appearance feature and torso histogram exist.
        val reference = references.filter { encode(it) != null && Pair(it.frame, it.localTrackId) in colours }
        // With fewer than three usable references, no bound is reported.
        if (reference.size < 3) return Bounds(null, null, emptyList())
        val appearanceMean = PlayerIdentity.normalizedMean(reference.mapNotNull(::encode)) ?: return Bounds(null, null, emptyList())
        val colourMean = meanArrays(reference.map { colours.getValue(Pair(it.frame, it.localTrackId)) })
        val low = reference.minOf { it.frame }
        val high = reference.maxOf { it.frame }
        val mismatches = samples.mapNotNull { box ->
            val key = Pair(box.frame, box.localTrackId)
            val appearance = encode(box) ?: return@mapNotNull null
            val colour = colours[key] ?: return@mapNotNull null
            val appearanceSimilarity = PlayerIdentity.cosine(appearanceMean, appearance)
            // Bhattacharyya coefficient of the mean and the sample torso histograms.
            val colourSimilarity = colourMean.indices.sumOf { index -> sqrt((colourMean[index] * colour[index]).coerceAtLeast(0f).toDouble()) }
            if (appearanceSimilarity < 0.80 && colourSimilarity < 0.80)
                CropMismatch(box.frame, appearanceSimilarity, colourSimilarity) else null
        }
        // A bound is only set when at least two consecutive samples beyond it, in frame order, are rejected.
        val rejected = mismatches.map(CropMismatch::frame).toSet()
        // A sample beyond the span that is not rejected, or could not be encoded, resets the run;
        // rejected 90 and 95 with accepted 92 between gives no bound.
        fun sustained(beyondReference: (Int) -> Boolean): Boolean {
            var run = 0
            for (sample in samples.sortedBy { it.frame }) {
                if (!beyondReference(sample.frame)) continue
                run = if (sample.frame in rejected) run + 1 else 0
                if (run >= 2) return true
            }
            return false
        }
        // The bound is the edge of the reference span, not the first rejected frame.
        val lower = low.takeIf { sustained { frame -> frame < low } }
        val upper = high.takeIf { sustained { frame -> frame > high } }
        // Mismatches inside the span, or on a side without a bound, are dropped.
        return Bounds(lower, upper, mismatches.filter {
            (lower != null && it.frame < low) || (upper != null && it.frame > high)
        })
    }

    private fun meanArrays(values: List<FloatArray>): FloatArray {
        if (values.isEmpty()) return FloatArray(0)
        // Every array must be at least as long as the first.
        return FloatArray(values.first().size) { index ->
            values.sumOf { it[index].toDouble() }.toFloat() / values.size
        }
    }
}
