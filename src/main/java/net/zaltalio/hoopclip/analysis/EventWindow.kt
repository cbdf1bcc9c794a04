/*
 * Frame span with a fixed start; the end and both lists change in place.
 */
package net.zaltalio.hoopclip.analysis

data class EventWindow(val startFrame: Int, var endFrame: Int, val candidateFrames: MutableList<Int>, val rimIds: MutableList<Int>)
