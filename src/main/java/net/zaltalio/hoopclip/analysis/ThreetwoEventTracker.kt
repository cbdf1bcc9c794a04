/*
 * Finds shot events by running ball tracklets through three pools and merging what each pool
 * classifies. run builds short raw tracklets and a high-confidence track over all event
 * detections. It then takes rim seed frames from the primary balls plus raw tracklets, and
 * buildEventWindows turns them into merged frame windows. trackWindows re-tracks each window with
 * its own configuration and renumbers segment ids so they stay unique. Each pool is classified and
 * tagged with its source name, then the pools are merged and events past lastFrame are dropped.
 */
package net.zaltalio.hoopclip.analysis

import kotlin.math.round

object ThreetwoEventTracker {
    private fun trackWindows(
        allBalls: List<PixelBox>,
        people: List<PixelBox>,
        windows: List<EventWindow>,
        rims: List<PixelBox>,
        fps: Double,
        frameShape: DoubleArray,
    ): List<PixelBox> {
        val output = mutableListOf<PixelBox>()
        // Global segment ids start here and advance by the number of distinct ids in each window,
        // so no two windows share an id.
        var nextSegment = 1_000_000
        for (window in windows) {
            val rimW = windowRimWidth(window, rims)
            // Each window gets a fresh tracker whose scale comes from the median rim width, so
            // rims of different sizes give different settings.
            val cfg = BallTrackerConfig.forWindowedEvents(shortSidePixels = rimW, capturedFps = fps)
            val tracker = ThreetwoBallTracker(cfg)
            // Both ends of the window are included. Windows coming from buildEventWindows do not
            // overlap, so a detection falls into at most one window.
            val clipRaw = allBalls.filter { it.frame in window.startFrame..window.endFrame }
            val clipPeople = people.filter { it.frame in window.startFrame..window.endFrame }
            // Only the audit half of the tracker's result is used, and its preLimbTracks are what
            // get collected.
            val audit = tracker.track(
                rawRows = clipRaw,
                humanRows = clipPeople,
                endFrame = window.endFrame,
                bounds = frameShape,
                startFrame = window.startFrame,
            ).second

            // Renumber the window's segment ids into a global range so that segments
            // from different windows never share an id.
            val segmentIds = audit.preLimbTracks.map { it.segmentId }.distinct().sorted()
            // For example, window ids 5 and 9 with nextSegment at 1_000_000 become 1_000_000 and
            // 1_000_001, and the next window then starts at 1_000_002.
            val mapping = segmentIds.mapIndexed { index, old -> old to (nextSegment + index) }.toMap()
            output += audit.preLimbTracks.map { it.copy(segmentId = mapping[it.segmentId] ?: it.segmentId) }
            nextSegment += segmentIds.size
        }
        return output
    }

    fun buildEventWindows(candidates: List<RimSeed>, fps: Double, lastFrame: Int, preSeconds: Double = 3.0, postSeconds: Double = 0.5): List<EventWindow> {
        // At 30 fps the defaults give pre = 90 and post = 15 frames, so an event at frame 100
        // yields 10..115, and an event at frame 50 has its start clamped to 1.
        val pre = round(preSeconds * fps).toInt()
        val post = round(postSeconds * fps).toInt()
        // Sorting by start frame lets the loop compare each item only with the last merged window.
        val raw = candidates.map { listOf(maxOf(1, it.eventFrame - pre), minOf(lastFrame, it.eventFrame + post), it.eventFrame, it.rimId) }.sortedBy { it[0] as Int }
        val merged = mutableListOf<EventWindow>()
        for (item in raw) {
            val start = item[0]
            val end = item[1]
            val candidate = item[2]
            val rimId = item[3]
            val previous = merged.lastOrNull()
            // Windows merge when they overlap or touch. For example, 10..115 followed by 116..200
            // becomes 10..200, and its rim ids stay unique and sorted.
            if (previous != null && start <= previous.endFrame + 1) {
                previous.endFrame = maxOf(previous.endFrame, end)
                previous.candidateFrames.add(candidate)
                if (rimId !in previous.rimIds) {
                    previous.rimIds.add(rimId)
                    previous.rimIds.sort()
                }
            } else {
                merged.add(EventWindow(start, end, mutableListOf(candidate), mutableListOf(rimId)))
            }
        }
        return merged
    }

    fun run(
        eventRawBalls: List<PixelBox>,
        primaryBalls: List<PixelBox>,
        people: List<PixelBox>,
        rims: List<PixelBox>,
        lastFrame: Int,
        frameShape: DoubleArray,
        fps: Double,
        holderTracks: List<PixelBox> = primaryBalls,
        rawBallObservations: List<PixelBox> = eventRawBalls,
    ): EventBallPaths {
        // These raw tracklets are added to each pool as extra tracks, after removing any that
        // duplicate that pool's tracker output.
        val sourceEligibleRaw = ThreetwoTrajectory.buildRawTracklets(eventRawBalls, minLength = 3, maxStep = 70.0)
        val highConfidence = ThreetwoBallTracker(BallTrackerConfig.forEventEvidence())
            .track(eventRawBalls, people, lastFrame, frameShape)
            .second
        val highConfidenceSource = highConfidence.preLimbTracks +
            ThreetwoTrajectory.removeDuplicateTracklets(sourceEligibleRaw, highConfidence.preLimbTracks)
        val shotN = ThreetwoTrajectory
            .classifyPool(highConfidenceSource, rims, fps, rawBallObservations)
            .map { it.copy(source = "high_confidence") }
        val continuousSource = primaryBalls + ThreetwoTrajectory.removeDuplicateTracklets(sourceEligibleRaw, primaryBalls)
        // Window seeds come from the continuous pool, not from the high-confidence one.
        val rimCandidates = ThreetwoTrajectory.rimSeeds(continuousSource, rims, 24, 30) + ThreetwoTrajectory.rimApproachSeeds(continuousSource, rims)
        val windows = buildEventWindows(rimCandidates, fps, lastFrame)
        val expanded = trackWindows(eventRawBalls, people, windows, rims, fps, frameShape)
        val expandedSourceEligible = primaryBalls + ThreetwoTrajectory.removeDuplicateTracklets(expanded, primaryBalls)
        val sourceEligible = expandedSourceEligible + ThreetwoTrajectory.removeDuplicateTracklets(sourceEligibleRaw, expandedSourceEligible)
        val shotC = ThreetwoTrajectory
            .classifyPool(continuousSource, rims, fps, rawBallObservations)
            .map { it.copy(source = "continuous") }
        val shotW = ThreetwoTrajectory
            .classifyPool(expanded, rims, fps, rawBallObservations)
            .map { it.copy(source = "window") }
        // Candidates are merged in pool order (high confidence, then continuous, then window), and
        // the result is cut at lastFrame.
        val merged = ThreetwoTrajectory.mergeShotEventCandidates(ThreetwoTrajectory.mergeShotEventCandidates(shotN, shotC), shotW)
            .filter { it.frame <= lastFrame }
        val tracklets = mapOf("high_confidence" to highConfidenceSource, "continuous" to continuousSource, "window" to expanded)
        return EventBallPaths(merged, holderTracks, rims, tracklets)
    }

    /** Rim width reference for the window: prefer rims the window is anchored to, else all anchors. */
    fun windowRimWidth(window: EventWindow, anchors: List<PixelBox>): Double {
        val rimIds = window.rimIds.toSet()
        // An empty rimIds keeps every anchor. If nothing matches, all anchor widths are used, and
        // with no anchors at all a fixed width is returned.
        val relevant = anchors.filter { rimIds.isEmpty() || it.localTrackId in rimIds }
        val widths = relevant.map { it.width }.ifEmpty { anchors.map { it.width } }
        return if (widths.isEmpty()) 37.5 else ThreetwoMath.median(widths)
    }
}
