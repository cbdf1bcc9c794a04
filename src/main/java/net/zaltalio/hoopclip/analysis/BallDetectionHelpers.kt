/*
 * Finds a moving, roughly round object near a hoop by differencing two luma frames, with all
 * rectangles in coordinates normalised to 0..1. circularMotionBlobs marks pixels whose luma
 * changed inside a zone and joins them into 4-connected groups with union-find. It then keeps only
 * groups whose size, squareness and fill fit a ball sized against the hoop width.
 * findCircularMovingBall and findHoopGateObject pick different zones and weights, keep the
 * best-scoring blob and return a clamped square box. Both luma arrays must hold at least fw*fh
 * row-major values.
 */
package net.zaltalio.hoopclip.analysis

import android.graphics.RectF
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

object BallDetectionHelpers {
    /**
     * Centre and radius are normalised; circularity holds the fill*aspect score, and motion is the
     * mean absolute luma difference per pixel.
     */
    data class CircleBlob(
        val cx: Double,
        val cy: Double,
        val radius: Double,
        val circularity: Double,
        val fill: Double,
        val motion: Double,
    )

    /**
     * Per-group pixel accumulator: min fields start at Int.MAX_VALUE so the first pixel replaces
     * them, and max fields can start at 0 because scanned x and y are at least 1.
     */
    data class Acc(
        var minX: Int = Int.MAX_VALUE,
        var minY: Int = Int.MAX_VALUE,
        var maxX: Int = 0,
        var maxY: Int = 0,
        var area: Int = 0,
        var sumX: Int = 0,
        var sumY: Int = 0,
        var motion: Int = 0,
    )

    /**
     * Uses 299/587/114 per-mille weights with integer division and ignores alpha, so pure white
     * gives 255 and pure red gives 74.
     */
    fun lumaFromArgb(pixels: IntArray, index: Int): Int {
        val pixel = pixels[index]
        val r = pixel shr 16 and 0xFF
        val g = pixel shr 8 and 0xFF
        val b = pixel and 0xFF
        return (299 * r + 587 * g + 114 * b) / 1000
    }

    /**
     * Example with hoop bottom 0.5 and height 0.1: a centre at y 0.45 within two hoop widths of
     * the hoop axis gets confidence +0.4, while one below y 0.525 loses 0.4.
     */
    fun scoreCandidate(candidate: DetectionBox, hoop: RectF): Double {
        var score = candidate.confidence
        val cx = candidate.rect.centerX()
        val cy = candidate.rect.centerY()
        if (cy > hoop.bottom + hoop.height() * 0.25f) score -= 0.4
        if (abs(cx - hoop.centerX()) < hoop.width() * 2.0f) score += 0.15
        if (cy < hoop.bottom) {
            score += 0.25
        } else if (cy < hoop.bottom + hoop.height() * 0.12f) {
            score += 0.08
        }
        return score
    }

    /**
     * The zone reaches 1.8 hoop widths left, 2.2 right and 2.2 heights above, but only 0.2 heights
     * below the hoop bottom.
     */
    fun approachZone(hoop: RectF): RectF {
        return RectF(
            max(0f, hoop.left - hoop.width() * 1.8f),
            max(0f, hoop.top - hoop.height() * 2.2f),
            minOf(1f, hoop.right + hoop.width() * 2.2f),
            minOf(1f, hoop.bottom + hoop.height() * 0.20f),
        )
    }

    fun searchZone(
        hoop: RectF,
        lastBallX: Float?,
        lastBallY: Float?,
        lastBall: RectF?,
    ): RectF {
        // An expected position wins over everything else: a 0.32-wide square around it, clipped,
        // so x 0.1 gives left 0 and right 0.26.
        if (lastBallX != null && lastBallY != null) {
            val r = 0.16f
            return RectF(
                max(0f, lastBallX - r),
                max(0f, lastBallY - r),
                min(1f, lastBallX + r),
                min(1f, lastBallY + r),
            )
        }
        val zone = approachZone(hoop)
        // Grows the approach zone so that it also covers the last ball box padded by 0.14 on every
        // side.
        if (lastBall != null) {
            val pad = 0.14f
            return RectF(
                max(0f, zone.left.coerceAtMost(lastBall.left - pad)),
                max(0f, zone.top.coerceAtMost(lastBall.top - pad)),
                min(1f, zone.right.coerceAtLeast(lastBall.right + pad)),
                min(1f, zone.bottom.coerceAtLeast(lastBall.bottom + pad)),
            )
        }
        return zone
    }

    /**
     * The 20% margin is tighter than the 25% used for the penalty in scoreCandidate.
     */
    fun isFloorBall(rect: RectF, hoop: RectF): Boolean =
        rect.centerY() > hoop.bottom + hoop.height() * 0.20f

    fun findCircularMovingBall(
        currentLuma: IntArray,
        previousLuma: IntArray,
        fw: Int,
        fh: Int,
        hoop: RectF,
        expectedX: Float?,
        expectedY: Float?,
        lastBall: RectF?,
    ): RectF? {
        val zone = searchZone(hoop, expectedX, expectedY, lastBall)
        val blobs =
            circularMotionBlobs(
                nextLuma = currentLuma,
                prevLuma = previousLuma,
                fw = fw,
                fh = fh,
                zone = zone,
                hoop = hoop,
                minAspect = 0.62,
                minFill = 0.42,
                minScore = 0.40,
            )

        if (blobs.isEmpty()) return null

        // Base score example: circularity 0.5, fill 0.7 and mean difference 24 give
        // 1.2+0.56+0.3=2.06, which clears the 1.05 cutoff without any proximity bonus.
        var best: CircleBlob? = null
        var bestScore = Double.NEGATIVE_INFINITY
        for (b in blobs) {
            var s = 0.0
            s += b.circularity * 2.4
            s += b.fill * 0.8
            s += b.motion / 80.0

            if (expectedX != null && expectedY != null) {
                // d2 is a squared normalised distance: below 0.012 (about 0.11 away) earns 1.6,
                // and beyond 0.035 it costs ten times d2, so 0.05 subtracts 0.5.
                val d2 = (b.cx - expectedX) * (b.cx - expectedX) + (b.cy - expectedY) * (b.cy - expectedY)
                s += when {
                    d2 < 0.012 -> 1.6
                    d2 < 0.035 -> 0.5
                    else -> -d2 * 10.0
                }
            } else if (lastBall != null) {
                // Used only without an expected position; a blob 0.2 away from the last ball's
                // centre loses 0.24.
                val dx = b.cx - lastBall.centerX()
                val dy = b.cy - lastBall.centerY()
                s -= (dx * dx + dy * dy) * 6.0
            }

            if (s > bestScore) {
                bestScore = s
                best = b
            }
        }

        if (best == null || bestScore <= 1.05) return null

        // The box is square in normalised units around the centroid, with each edge clamped
        // separately.
        val r = best.radius
        return RectF(
            (best.cx - r).toFloat().coerceAtLeast(0f),
            (best.cy - r).toFloat().coerceAtLeast(0f),
            (best.cx + r).toFloat().coerceAtMost(1f),
            (best.cy + r).toFloat().coerceAtMost(1f),
        )
    }

    fun findHoopGateObject(
        currentLuma: IntArray,
        previousLuma: IntArray,
        fw: Int,
        fh: Int,
        hoop: RectF,
        lastBall: RectF?,
    ): RectF? {
        // Compared with findCircularMovingBall, the zone here is tighter around the hoop and the
        // shape thresholds and final cutoff are looser.
        val zone = hoopGateZone(hoop)
        val blobs =
            circularMotionBlobs(
                nextLuma = currentLuma,
                prevLuma = previousLuma,
                fw = fw,
                fh = fh,
                zone = zone,
                hoop = hoop,
                minAspect = 0.48,
                minFill = 0.30,
                minScore = 0.26,
            ).filter { it.cy <= hoop.bottom + hoop.height() * 0.55f }

        if (blobs.isEmpty()) return null

        var best: CircleBlob? = null
        var bestScore = Double.NEGATIVE_INFINITY
        for (b in blobs) {
            var s = 0.0
            s += b.circularity * 2.0
            s += b.fill * 0.7
            s += b.motion / 90.0

            // Bonus si l'objet est proche de l'axe du panier et dans sa bande verticale.
            if (abs(b.cx - hoop.centerX()) < hoop.width() * 0.90f) s += 0.45
            if (b.cy >= hoop.top && b.cy <= hoop.bottom + hoop.height() * 0.20f) s += 0.35

            if (lastBall != null) {
                val dx = b.cx - lastBall.centerX()
                val dy = b.cy - lastBall.centerY()
                val d2 = dx * dx + dy * dy
                // Pénalise l'éloignement par rapport à la dernière balle.
                s -= d2 * 4.0
            }

            if (s > bestScore) {
                bestScore = s
                best = b
            }
        }

        // Needs more than 0.72, so a close, central blob can pass on the 0.8 of axis and band
        // bonuses alone.
        if (best == null || bestScore <= 0.72) return null

        val r = best.radius
        return RectF(
            (best.cx - r).toFloat().coerceAtLeast(0f),
            (best.cy - r).toFloat().coerceAtLeast(0f),
            (best.cx + r).toFloat().coerceAtMost(1f),
            (best.cy + r).toFloat().coerceAtMost(1f),
        )
    }

    fun hoopGateZone(hoop: RectF): RectF =
        RectF(
            max(0f, hoop.left - hoop.width() * 0.45f),
            max(0f, hoop.top - hoop.height() * 1.1f),
            min(1f, hoop.right + hoop.width() * 0.45f),
            min(1f, hoop.bottom + hoop.height() * 0.55f),
        )

    private fun circularMotionBlobs(
        nextLuma: IntArray,
        prevLuma: IntArray,
        fw: Int,
        fh: Int,
        zone: RectF,
        hoop: RectF,
        minAspect: Double,
        minFill: Double,
        minScore: Double,
    ): List<CircleBlob> {
        val total = fw * fh
        // Arrays shorter than the frame yield no blobs instead of indexing past the end.
        if (nextLuma.size < total || prevLuma.size < total) return emptyList()

        // A one-pixel margin keeps idx-1 and idx-fw inside the arrays during the union pass.
        val startX = max(1, (zone.left * fw).roundToInt())
        val endX = min(fw - 2, (zone.right * fw).roundToInt())
        val startY = max(1, (zone.top * fh).roundToInt())
        val endY = min(fh - 2, (zone.bottom * fh).roundToInt())
        if (startX >= endX || startY >= endY) return emptyList()

        // The mask covers the full frame so that zone pixels keep their frame indices; pixels
        // outside the zone stay 0.
        val mask = IntArray(total)
        val threshold = 18
        for (y in startY..endY) {
            var idx = y * fw + startX
            for (x in startX..endX) {
                val d = abs(nextLuma[idx] - prevLuma[idx])
                if (d >= threshold) mask[idx] = 1
                idx++
            }
        }

        val parent = IntArray(total) { it }
        // Path halving: each step points a node at its grandparent, which shortens later lookups.
        fun find(i0: Int): Int {
            var i = i0
            while (parent[i] != i) {
                parent[i] = parent[parent[i]]
                i = parent[i]
            }
            return i
        }
        fun union(a: Int, b: Int) {
            val ra = find(a)
            val rb = find(b)
            if (ra != rb) parent[rb] = ra
        }

        // A raster scan that checks only the left and upper neighbours is enough to join
        // 4-connected pixels, and neighbours outside the zone are never unioned because their mask
        // is 0.
        for (y in startY..endY) {
            var idx = y * fw + startX
            for (x in startX..endX) {
                if (mask[idx] == 1) {
                    if (mask[idx - 1] == 1) union(idx, idx - 1)
                    if (mask[idx - fw] == 1) union(idx, idx - fw)
                }
                idx++
            }
        }

        // Groups are keyed by their union-find root, and a root is found again for each pixel.
        val groups = HashMap<Int, Acc>()
        for (y in startY..endY) {
            var idx = y * fw + startX
            for (x in startX..endX) {
                if (mask[idx] == 1) {
                    val root = find(idx)
                    val g = groups.getOrPut(root) { Acc() }
                    g.minX = minOf(g.minX, x)
                    g.minY = minOf(g.minY, y)
                    g.maxX = maxOf(g.maxX, x)
                    g.maxY = maxOf(g.maxY, y)
                    g.area++
                    g.sumX += x
                    g.sumY += y
                    g.motion += abs(nextLuma[idx] - prevLuma[idx])
                }
                idx++
            }
        }

        // Sizes are in pixels: a hoop 0.1 wide in a 320-pixel frame is 32, so the mean side d must
        // lie between 3.2 and 30.4.
        val hoopSize = max(6.0, hoop.width().toDouble() * fw)
        val minSize = hoopSize * 0.10
        val maxSize = hoopSize * 0.95
        val results = ArrayList<CircleBlob>()
        for (g in groups.values) {
            if (g.area < 6) continue
            val w = (g.maxX - g.minX + 1).toDouble()
            val h = (g.maxY - g.minY + 1).toDouble()
            val d = (w + h) / 2.0
            if (d < minSize || d > maxSize) continue
            // Aspect is 1 for a square bounding box, and a filled disc gives fill of about 0.785,
            // so their product is the score stored as circularity.
            val aspect = min(w, h) / max(w, h)
            if (aspect < minAspect) continue
            val fill = g.area.toDouble() / max(w * h, 1.0)
            if (fill < minFill) continue
            val score = fill * aspect
            if (score < minScore) continue
            val cx = g.sumX.toDouble() / g.area / fw
            val cy = g.sumY.toDouble() / g.area / fh
            // The radius averages half the normalised width and height, with a floor of 0.012.
            val r = max(0.012, ((h / fh) + (w / fw)) / 4)
            results.add(CircleBlob(cx, cy, r, score, fill, g.motion.toDouble() / g.area))
        }
        return results
    }
}
