/*
 * Memoizes embeddings for each detection box and image size in an insertion-ordered map capped by
 * a byte budget; both stored and returned hits are copies, so callers cannot alter cached arrays.
 */
package net.zaltalio.hoopclip.analysis

class AppearanceEmbeddingCache(
    private val maximumBytes: Int = 16 * 1024 * 1024
) {
    data class Key(
        val frame: Int,
        val track: Int,
        val x1: Double,
        val y1: Double,
        val x2: Double,
        val y2: Double,
        val width: Int,
        val height: Int
    )

    private val values = LinkedHashMap<Key, FloatArray>()
    private var bytes = 0

    fun getOrCompute(row: PixelBox, width: Int, height: Int, compute: () -> FloatArray?): FloatArray? {
        val key = Key(row.frame, row.localTrackId, row.x1, row.y1, row.x2, row.y2, width, height)
        values[key]?.let { return it.copyOf() }
        // A null result is not cached, so compute runs again on the next call.
        val embedding = compute() ?: return null
        val size = embedding.size * Float.SIZE_BYTES
        // Empty embeddings, or ones larger than the whole budget, are returned uncached.
        if (size in 1..maximumBytes) {
            // Evict oldest entries until the new embedding fits within the byte budget
            while (bytes + size > maximumBytes && values.isNotEmpty()) {
                // Insertion order makes this the oldest entry; cache hits do not reorder it.
                val iterator = values.entries.iterator()
                bytes -= iterator.next().value.size * Float.SIZE_BYTES
                iterator.remove()
            }
            values[key] = embedding.copyOf()
            bytes += size
        }
        return embedding
    }

    fun clear() {
        values.clear()
        bytes = 0
    }
}
