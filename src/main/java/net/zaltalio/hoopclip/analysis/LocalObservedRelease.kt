/*
 * Status and the nullable tracklet id must always be passed; reason is optional.
 */
package net.zaltalio.hoopclip.analysis

data class LocalObservedRelease(
    val status: String,
    val trackletId: Int?,
    val reason: String = "",
)
