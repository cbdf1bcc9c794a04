/*
 * Orders shot events by ascending tEvent, earliest event first.
 */
package net.zaltalio.hoopclip.data

private val UpdateProgressTEventComparator = Comparator<ShotEvent> { a, b ->
    a.tEvent.compareTo(b.tEvent)
}
