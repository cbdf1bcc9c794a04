/*
 * Holds a blocked flag, its rejection reason and extra flags; the last two flags default to false
 * when omitted.
 */
package net.zaltalio.hoopclip.analysis

data class ShooterConfirmationGate(
    val confirmationBlocked: Boolean,
    val rejectionReason: String,
    val airborneProximityOnly: Boolean,
    val ambiguousLocalControl: Boolean = false,
    val leftCensoredControlUnverified: Boolean = false,
)
