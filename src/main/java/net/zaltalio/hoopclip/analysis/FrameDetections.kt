/*
 * Detections at one time; best returns the highest-confidence box with a label, or null if none
 * match.
 */
package net.zaltalio.hoopclip.analysis

data class FrameDetections(val time: Double, val items: List<DetectionBox>) {
    fun best(label: String) = items.filter { it.label == label }.maxByOrNull { it.confidence }
}
