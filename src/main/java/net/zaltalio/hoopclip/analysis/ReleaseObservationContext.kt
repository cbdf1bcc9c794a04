/*
 * Plain value holding release observation results: nullable frame and track ids may carry no
 * value, the two id lists are read-only, and the last field defaults to null.
 */
package net.zaltalio.hoopclip.analysis

data class ReleaseObservationContext(
    val status: String,
    val firstFreeObservedFrame: Int?,
    val lastControlledFrame: Int?,
    val holderResolution: String,
    val primaryHolderTrackId: Int?,
    val flightOnsetBoxOverlapTrackletIds: List<Int>,
    val flightOnsetReleaseZoneTrackletIds: List<Int>,
    val localObservedRelease: LocalObservedRelease,
    val retainedOccludedHolderTrackId: Int? = null,
)
