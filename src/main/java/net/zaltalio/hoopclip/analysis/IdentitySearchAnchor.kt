/*
 * Pairs a frame number with a source label; both are required.
 */
package net.zaltalio.hoopclip.analysis

data class IdentitySearchAnchor(
    val frame: Int,
    val source: String,
)
