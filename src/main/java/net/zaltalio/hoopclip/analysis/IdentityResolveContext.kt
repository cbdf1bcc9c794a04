/*
 * Bundles the inputs for one identity resolution: two shooter decisions, an optional flight path,
 * possession snapshots, detection boxes and pose evidence.
 */
package net.zaltalio.hoopclip.analysis

internal data class IdentityResolveContext(
    val original: ShooterDecision,
    val flight: FlightPath?,
    val direct: ShooterDecision,
    val snapshots: List<PossessionSnapshot>,
    val people: List<PixelBox>,
    val balls: List<PixelBox>,
    val rims: List<PixelBox>,
    val pose: List<PoseEvidence>,
    val rimId: Int?,
)
