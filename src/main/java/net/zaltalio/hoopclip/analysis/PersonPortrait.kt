/*
 * Finds people in a frame and turns them into square portrait crops. detect either scales supplied
 * unit-range boxes to pixels or, with none usable, samples pixels in vertical columns, grows
 * colour-rich bands into body boxes and takes the upper strip of each body as a face. Both paths
 * filter candidates through isPlausiblePerson on normalised geometry. crop ranks faces, a primary
 * subject, then bodies, and falls back to a fixed centred box. jerseyColor, hsvDistance and
 * shootingPoseScore sample colour inside a body box.
 */
package net.zaltalio.hoopclip.analysis

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import net.zaltalio.hoopclip.data.PortraitKind

object PersonPortrait {

    /**
     * Returns bodies and faces in pixel coordinates; primarySubject, when given, is compared in
     * unit coordinates, like the normalised boxes isPlausiblePerson checks.
     */
    fun detect(
        bitmap: Bitmap,
        boxes: List<RectF>? = null,
        primarySubject: RectF? = null,
    ): PersonDetections {
        val width = bitmap.width
        val height = bitmap.height
        // Boxes are read as fractions of the frame; if none survive the plausibility filter, the
        // pixel scan below runs instead of returning nothing.
        if (boxes != null && boxes.isNotEmpty()) {
            val pixelBoxes =
                boxes.map {
                    RectF(
                        it.left * width.toFloat(),
                        it.top * height.toFloat(),
                        it.right * width.toFloat(),
                        it.bottom * height.toFloat(),
                    )
                }
                    .filter { isPlausiblePerson(normalize(it, width, height), primarySubject) }
            if (pixelBoxes.isNotEmpty()) {
                // Each face is the body's top 28% with 18% trimmed off each side, e.g. a 100 px
                // wide body gives a 64 px wide strip; strips under 8 px wide are dropped, so there
                // can be fewer faces than bodies.
                val faces =
                    pixelBoxes.mapNotNull { body ->
                        RectF(
                            body.left + body.width() * 0.18f,
                            body.top,
                            body.right - body.width() * 0.18f,
                            body.top + body.height() * 0.28f,
                        ).takeIf { it.width() >= 8f }
                    }
                return PersonDetections(pixelBoxes, faces)
            }
        }
        // The frame is sampled on a grid of about 96 columns by 54 rows, at least 4 px apart; a
        // 1920x1080 frame gives 20 px steps and 97 column counters, the extra one covering the
        // remainder.
        val columnWidth = max(4, width / 96)
        val rowHeight = max(4, height / 54)
        val columnCount = (width / columnWidth) + 1
        val counts = IntArray(columnCount)
        val skinCounts = IntArray(columnCount)
        // Rows below 88% of the height are not counted, and skin only counts in the top 42% of the
        // frame.
        val upperLimit = (height * 0.88f).toInt()
        for (y in 0 until upperLimit step rowHeight) {
            for (x in 0 until width step columnWidth) {
                val pixel = bitmap.getPixel(x, y)
                if (isPersonLike(pixel, y, height)) {
                    val col = x / columnWidth
                    counts[col]++
                    if (y < height * 0.42f && isSkin(pixel)) skinCounts[col]++
                }
            }
        }
        // A run starts at a column with at least 4 hits and grows while neighbours keep 3 or more;
        // it is kept when it spans at least three columns, peaks at 6 or more hits and holds at
        // least 3 skin samples.
        val torsoBodies = mutableListOf<RectF>()
        var col = 0
        while (col < columnCount) {
            if (counts[col] < 4) {
                col++
                continue
            }
            val start = col
            var end = col
            var peak = counts[col]
            while (end + 1 < columnCount && counts[end + 1] >= 3) {
                end++
                peak = max(peak, counts[end])
            }
            if (end - start >= 2 && peak >= 6) {
                val left = (start * columnWidth).toFloat()
                val right = min(width.toFloat(), ((end + 1) * columnWidth).toFloat())
                // Bands wider than 18% of the frame are not taken as a person.
                if ((right - left) / width <= 0.18f) {
                    val skinMass =
                        (start..end).sumOf { skinCounts[it] }
                    if (skinMass >= 3) {
                        // top starts at height and bottom at 0 so the first hit row sets both; if
                        // no row hits, the candidate comes out inverted and fails the height test
                        // in isPlausiblePerson.
                        var top = height
                        var bottom = 0
                        val searchTop = (height * 0.10f).toInt()
                        val searchBottom = (height * 0.92f).toInt()
                        // Vertical extent is searched between 10% and 92% of the height; a row
                        // counts once any sampled pixel across the band is person-like.
                        for (y in searchTop until searchBottom step rowHeight) {
                            var hit = false
                            var x = left.toInt()
                            while (x < right.toInt()) {
                                hit = hit || isPersonLike(
                                    bitmap.getPixel(x.coerceIn(0, width - 1), y),
                                    y,
                                    height,
                                )
                                if (hit) break
                                x += columnWidth
                            }
                            if (hit) {
                                top = min(top, y)
                                bottom = max(bottom, y)
                            }
                        }
                        // rowHeight is added so the last hit row lies inside the box.
                        val candidate = RectF(left, top.toFloat(), right, bottom.toFloat() + rowHeight)
                        if (isPlausiblePerson(normalize(candidate, width, height), primarySubject)) {
                            torsoBodies += candidate
                        }
                    }
                }
            }
            col = end + 1
        }
        val faces =
            torsoBodies.mapNotNull { body ->
                val face =
                    RectF(
                        body.left + body.width() * 0.18f,
                        body.top,
                        body.right - body.width() * 0.18f,
                        body.top + body.height() * 0.28f,
                    )
                // Here a face is kept only if the columns under its body hold at least 3 skin
                // samples; the 8 px width check of the box path is not applied.
                val firstCol = (body.left / columnWidth).toInt().coerceIn(0, columnCount - 1)
                val lastCol = (body.right / columnWidth).toInt().coerceIn(0, columnCount - 1)
                val skin = (firstCol..lastCol).sumOf { skinCounts[it] }
                face.takeIf { skin >= 3 }
            }
        return PersonDetections(torsoBodies, faces)
    }

    private fun normalize(rect: RectF, width: Int, height: Int): RectF =
        RectF(
            rect.left / width.toFloat(),
            rect.top / height.toFloat(),
            rect.right / width.toFloat(),
            rect.bottom / height.toFloat(),
        )

    /**
     * Works in unit coordinates: keeps boxes 1.5% to 40% wide, 8% to 90% tall, at least 1.1 times
     * taller than wide, starting below 2% and ending between 32% and 102% of the frame, and
     * rejects short boxes near the top edge. A box 0.1 wide must be at least 0.11 tall.
     */
    fun isPlausiblePerson(rect: RectF, primarySubject: RectF? = null): Boolean {
        val width = rect.width()
        val height = rect.height()
        if (width < 0.015f || width > 0.40f) return false
        if (height < 0.08f || height > 0.90f) return false
        if (height < width * 1.1f) return false
        if (rect.top < 0.02f || rect.bottom < 0.32f || rect.bottom > 1.02f) return false
        if (rect.top < 0.08f && rect.bottom < 0.42f) return false
        // With a primary subject, a candidate must end lower in the frame and cover no more than
        // 55% of the subject's area, so a box that mostly coincides with the subject is excluded.
        if (primarySubject != null) {
            if (rect.bottom <= primarySubject.bottom) return false
            val overlap = RectF()
            if (overlap.setIntersect(rect, primarySubject)) {
                val primaryArea =
                    max(primarySubject.width() * primarySubject.height(), 0.001f)
                val overlapArea = overlap.width() * overlap.height()
                if (overlapArea / primaryArea > 0.55f) return false
            }
        }
        return true
    }

    /**
     * Builds a square whose side is scale times the longer edge, centred on the rect and clipped
     * to the bitmap; a 40x50 face at 1.7 gives an 85 px square, which clipping at an edge can make
     * non-square, and cropSquare squares it again.
     */
    private fun padded(rect: RectF, bitmap: Bitmap, scale: Float): RectF {
        val side = max(rect.width(), rect.height()) * scale
        val center = PointF(rect.centerX(), rect.centerY())
        return RectF(
            center.x - side / 2,
            center.y - side / 2,
            center.x + side / 2,
            center.y + side / 2,
        ).apply {
            intersect(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
        }
    }

    /**
     * rect is in pixels; it is clamped to the bitmap, widened to a square on its longer side and
     * shifted to stay inside. A 100x200 rect centred at (300,400) in a 1000x800 frame gives side
     * 200, left 200, top 300.
     */
    fun cropSquare(bitmap: Bitmap, rect: RectF): Bitmap {
        val imageBounds = Rect(0, 0, bitmap.width, bitmap.height)
        val pixels =
            Rect(
                rect.left.toInt().coerceIn(0, bitmap.width - 1),
                rect.top.toInt().coerceIn(0, bitmap.height - 1),
                rect.right.toInt().coerceIn(1, bitmap.width),
                rect.bottom.toInt().coerceIn(1, bitmap.height),
            )
        // Empty regions, or ones under 8 px on a side, fall back to the fixed centred crop.
        if (!pixels.intersect(imageBounds) || pixels.width() < 8 || pixels.height() < 8) {
            return fallbackCrop(bitmap).bitmap
        }
        val side = max(pixels.width(), pixels.height())
        val centerX = pixels.centerX()
        val centerY = pixels.centerY()
        val left = (centerX - side / 2).coerceIn(0, max(0, bitmap.width - side))
        val top = (centerY - side / 2).coerceIn(0, max(0, bitmap.height - side))
        // safeSide shrinks the square when the frame is smaller than side in either direction,
        // keeping createBitmap within bounds.
        val safeSide = minOf(side, bitmap.width - left, bitmap.height - top)
        return Bitmap.createBitmap(bitmap, left, top, safeSide, safeSide)
    }

    /**
     * Takes a box 38% wide and 72% tall, centred horizontally and starting 8% down; for 1000x800
     * that is x 310 to 690 and y 64 to 640, which cropSquare widens to a 576 px square.
     */
    fun fallbackCrop(bitmap: Bitmap): PersonCrop {
        val w = bitmap.width * 0.38f
        val h = bitmap.height * 0.72f
        // Frames too small for that box use the largest centred square instead.
        if (w < 8f || h < 8f) {
            val side = min(bitmap.width, bitmap.height)
            return PersonCrop(
                Bitmap.createBitmap(bitmap, (bitmap.width - side) / 2, (bitmap.height - side) / 2, side, side),
                PortraitKind.BODY,
            )
        }
        val rect = RectF(
            (bitmap.width - w) / 2f,
            bitmap.height * 0.08f,
            (bitmap.width + w) / 2f,
            bitmap.height * 0.08f + h,
        )
        return PersonCrop(
            cropSquare(bitmap, rect),
            PortraitKind.BODY,
        )
    }

    /**
     * No boxes are passed to detect, so the pixel scan always runs. Order: the largest face
     * meeting primarySubject when at least 16 px wide, then the primary subject itself, then the
     * largest body, then the fixed fallback.
     */
    fun crop(
        bitmap: Bitmap,
        primarySubject: RectF? = null,
    ): PersonCrop {
        val detections = detect(bitmap)
        val face = detections.faces.filter { f ->
            primarySubject == null || RectF.intersects(f, primarySubject)
        }.maxByOrNull { it.width() * it.height() }
        if (face != null && face.width() >= 16f) {
            // The padded square is 2.4 times the face's longer edge for faces under 40 px wide and
            // 1.7 times otherwise, giving small faces more context.
            val scale = if (face.width() >= 40f) 1.7f else 2.4f
            return PersonCrop(cropSquare(bitmap, padded(face, bitmap, scale)), PortraitKind.FACE)
        }
        if (primarySubject != null && primarySubject.width() >= 8f && primarySubject.height() >= 8f) {
            return PersonCrop(cropSquare(bitmap, primarySubject), PortraitKind.BODY)
        }
        val body = detections.bodies.maxByOrNull { it.width() * it.height() }
        if (body != null) {
            return PersonCrop(cropSquare(bitmap, body), PortraitKind.BODY)
        }
        if (face != null) {
            return PersonCrop(cropSquare(bitmap, padded(face, bitmap, 2.4f)), PortraitKind.BODY)
        }
        return fallbackCrop(bitmap)
    }

    /**
     * Accepts almost any coloured or mid-tone pixel; it rejects only greys darker than 40 or
     * brighter than 210, plus green-dominant pixels in the bottom 22% of the frame, even
     * skin-coloured ones.
     */
    private fun isPersonLike(pixel: Int, y: Int, imageHeight: Int): Boolean {
        val r = Color.red(pixel)
        val g = Color.green(pixel)
        val b = Color.blue(pixel)
        if (y > imageHeight * 0.78f && g > r + 18 && g > b + 8) return false // grass/turf.
        val mx = max(r, max(g, b))
        val mn = min(r, min(g, b))
        val colored = mx - mn >= 18
        if (isSkin(pixel)) return true
        return colored || mx in 40..210
    }

    /**
     * Requires red above 70, at least 8 above green and 12 above blue; (180,140,120) passes, while
     * (120,118,100) fails on red minus green.
     */
    private fun isSkin(pixel: Int): Boolean {
        val r = Color.red(pixel)
        val g = Color.green(pixel)
        val b = Color.blue(pixel)
        return r > 70 && r >= g && r - b >= 12 && r - g >= 8
    }

    /**
     * Takes HSV triples with hue in degrees and saturation and value in 0..1; hue wraps around 360
     * and weighs most, so the result tops out at 1.0. Hues 350 and 10 differ by 20, adding
     * 20/180*0.55, about 0.061.
     */
    fun hsvDistance(a: FloatArray, b: FloatArray): Float =
        (min(abs(a[0] - b[0]), 360f - abs(a[0] - b[0])) / 180f * 0.55f) +
            abs(a[1] - b[1]) * 0.30f +
            abs(a[2] - b[2]) * 0.15f

    /**
     * Samples the middle 44% of the body's width between 22% and 54% of its height; body is taken
     * in pixel coordinates, since averageHsv indexes pixels directly.
     */
    fun jerseyColor(bitmap: Bitmap, body: RectF): FloatArray {
        val region =
            RectF(
                body.centerX() - body.width() * 0.22f,
                body.top + body.height() * 0.22f,
                body.centerX() + body.width() * 0.22f,
                body.top + body.height() * 0.54f,
            )
        return averageHsv(bitmap, region)
    }

    /**
     * Averages RGB over a grid of about 12 samples per axis, then converts that mean colour to HSV
     * once.
     */
    private fun averageHsv(bitmap: Bitmap, rect: RectF): FloatArray {
        val left = rect.left.toInt().coerceIn(0, bitmap.width - 1)
        val top = rect.top.toInt().coerceIn(0, bitmap.height - 1)
        // Clamping right and bottom to at least one past left and top keeps every region at least
        // one pixel wide and tall, even for a rect outside the bitmap.
        val right = rect.right.toInt().coerceIn(left + 1, bitmap.width)
        val bottom = rect.bottom.toInt().coerceIn(top + 1, bitmap.height)
        val stepX = max(1, (right - left) / 12)
        val stepY = max(1, (bottom - top) / 12)
        var r = 0.0
        var g = 0.0
        var b = 0.0
        var count = 0
        var y = top
        while (y < bottom) {
            var x = left
            while (x < right) {
                val pixel = bitmap.getPixel(x, y)
                r += Color.red(pixel)
                g += Color.green(pixel)
                b += Color.blue(pixel)
                count++
                x += stepX
            }
            y += stepY
        }
        if (count == 0) return floatArrayOf(0f, 0f, 0.5f)
        return FloatArray(3).also {
            Color.RGBToHSV((r / count).toInt(), (g / count).toInt(), (b / count).toInt(), it)
        }
    }

    /**
     * body is in unit coordinates; it is scaled to pixels, grown by 8 px sideways and 12 px
     * vertically, then clipped. Two regions, the top 32% of each half with a 4 px gap at the
     * centre, each add 0.35 when above 8% hits, and any hit adds 0.20, so results are 0, 0.55 or
     * 0.9.
     */
    fun shootingPoseScore(bitmap: Bitmap, body: RectF): Double {
        val left = body.left * bitmap.width
        val top = body.top * bitmap.height
        val right = body.right * bitmap.width
        val bottom = body.bottom * bitmap.height
        val rect = RectF(left, top, right, bottom)
        rect.inset(-8f, -12f)
        rect.intersect(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
        if (rect.width() < 12f || rect.height() < 24f) return 0.0
        val torso = RectF(rect.left, rect.top, rect.centerX() - 4f, rect.top + rect.height() * 0.32f)
        val rightArm = RectF(rect.centerX() + 4f, rect.top, rect.right, rect.top + rect.height() * 0.32f)
        var score = 0.0
        if (elevatedArmScore(bitmap, torso) > 0.08) score += 0.35
        if (elevatedArmScore(bitmap, rightArm) > 0.08) score += 0.35
        if (score > 0.0) score += 0.20
        return min(1.0, score)
    }

    /**
     * Returns the share of sampled pixels that are skin or arm-like, stepping about an eighth of
     * each side and never less than 2 px.
     */
    private fun elevatedArmScore(bitmap: Bitmap, rect: RectF): Double {
        if (rect.width() < 4f || rect.height() < 4f) return 0.0
        val left = rect.left.toInt().coerceIn(0, bitmap.width - 1)
        val top = rect.top.toInt().coerceIn(0, bitmap.height - 1)
        val right = rect.right.toInt().coerceIn(left + 1, bitmap.width)
        val bottom = rect.bottom.toInt().coerceIn(top + 1, bitmap.height)
        val stepX = max(2, (right - left) / 8)
        val stepY = max(2, (bottom - top) / 8)
        var hits = 0
        var total = 0
        var y = top
        while (y < bottom) {
            var x = left
            while (x < right) {
                total++
                if (isSkin(bitmap.getPixel(x, y)) || isArmLike(bitmap.getPixel(x, y))) hits++
                x += stepX
            }
            y += stepY
        }
        return if (total == 0) 0.0 else hits.toDouble() / total.toDouble()
    }

    /**
     * Accepts pixels whose channels spread by at least 24, with the brightest channel between 45
     * and 235.
     */
    private fun isArmLike(pixel: Int): Boolean {
        val r = Color.red(pixel)
        val g = Color.green(pixel)
        val b = Color.blue(pixel)
        val mx = max(r, max(g, b))
        val mn = min(r, min(g, b))
        return mx - mn >= 24 && mx >= 45 && mx <= 235
    }
}
