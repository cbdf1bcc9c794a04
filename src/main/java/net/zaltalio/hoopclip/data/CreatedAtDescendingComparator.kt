/*
 * Orders sessions newest first by comparing b.createdAt against a.createdAt.
 */
package net.zaltalio.hoopclip.data

private val CreatedAtDescendingComparator = Comparator<CaptureSession> { a, b ->
    b.createdAt.compareTo(a.createdAt)
}
