package net.zaltalio.hoopclip.analysis

import android.graphics.PointF
import android.graphics.RectF
import kotlin.math.abs
import kotlin.math.max
import net.zaltalio.hoopclip.data.EventKind
import net.zaltalio.hoopclip.data.EventSource
import net.zaltalio.hoopclip.data.ShotEvent

/** Infère un panier potentiel depuis la trajectoire du ballon.

    Génère des CANDIDATS marqués `EventSource.AUTO` avec une confiance modeste.

    Heuristique :
    - on reconstruit la chaîne des détections ballon cohérentes en déplacement ;
    - un panier = deux points au-dessus du bas de l'arceau suivis d'un point qui passe
      SOUS ce bas en descendant nettement, dans la bande horizontale de l'arceau. */
object TrajectoryMakeDetector {

    data class Sample(val time: Double, val point: PointF) // point normalisé, y vers le bas

    fun detect(
        samples: List<Sample>,
        hoop: RectF,
        preRollSeconds: Double,
        postRollSeconds: Double,
    ): List<ShotEvent> {
        /**
         * Fewer than two samples cannot form a track.
         */
        if (samples.size < 2) return emptyList()
        val sorted = samples.sortedBy { it.time }

        // Découpe les détections en tracks consécutifs (écart temporel/spatial raisonnable).
        val tracks = mutableListOf<List<Sample>>()
        var cur = mutableListOf(sorted.first())
        for (s in sorted.drop(1)) {
            val last = cur.last()
            val dt = s.time - last.time
            val dist = Math.hypot((s.point.x - last.point.x).toDouble(), (s.point.y - last.point.y).toDouble())
            // Gap and jump are measured from the previous sample, not the track start, so slow
            // steady motion stays in one track; e.g. 0.8 s between detections starts a new one.
            if (dt > 0.75 || dist > 0.18) { // rupture : nouveau lancer
                // Single-sample fragments are dropped.
                if (cur.size >= 2) tracks.add(cur)
                cur = mutableListOf(s)
            } else cur.add(s)
        }
        if (cur.size >= 2) tracks.add(cur)

        return tracks.mapNotNull { t ->
            crossingTime(t, hoop)?.let { tCross ->
                // le pré-roll part du premier point du track antérieur à la traversée
                val start = t.firstOrNull { it.time <= tCross }?.time ?: tCross
                // Samples are time-sorted, so start is the track's first time; a track starting at
                // 10.0 s with 2 s pre-roll gives tPre 8.0, floored at 0.
                ShotEvent(
                    tStart = max(0.0, start - preRollSeconds),
                    tEvent = tCross,
                    tEnd = tCross + postRollSeconds,
                    type = EventKind.MAKE,
                    confidence = 0.6, // candidat visiblement non certain
                    source = EventSource.AUTO,
                )
            }
        }.let { dedupe(it, minGapSeconds = 3.5) }
    }

    /** Cherche la traversée descendante du bas de l'arceau dans la bande de l'arceau.
        Renvoie le temps du panier, ou null. */
    private fun crossingTime(t: List<Sample>, hoop: RectF): Double? {
        val hoopBottom = hoop.bottom
        val band = hoop.width() * 1.8f
        // Tracks with fewer than three samples never match.
        for (i in 2 until t.size) {
            val a = t[i - 2]; val b = t[i - 1]; val c = t[i]
            val ascending = a.point.y < hoopBottom && b.point.y < hoopBottom // au-dessus du bas de l'arceau avant
            val descending = c.point.y > hoopBottom // passe sous le bas de l'arceau
            val dropping = c.point.y - b.point.y > 0.02f // arc descendant net
            // With hoop width 0.1, c must sit within 0.18 of centre and b within 0.2.
            val lateral = abs(c.point.x - hoop.centerX()) < band && abs(b.point.x - hoop.centerX()) < hoop.width() * 2f
            // Only the first qualifying crossing in a track counts.
            if (ascending && descending && dropping && lateral) return c.time
        }
        return null
    }

    fun dedupe(events: List<ShotEvent>, minGapSeconds: Double): List<ShotEvent> {
        val sorted = events.sortedBy { it.tEvent }
        val out = mutableListOf<ShotEvent>()
        for (e in sorted) {
            val prev = out.lastOrNull()
            // The gap is measured to the last kept event; a closer event replaces it only with
            // higher confidence, and ties keep the earlier one.
            if (prev == null || e.tEvent - prev.tEvent >= minGapSeconds) out.add(e)
            else if (e.confidence > prev.confidence) out[out.lastIndex] = e
        }
        return out
    }
}
