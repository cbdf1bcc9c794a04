/*
 * Accumulates ball, person and rim detections from a video one frame at a time, then rebuilds shot
 * events from everything gathered so far. Frames enter through push, which detects and then
 * records, or through pushDetected for frames detected elsewhere; detectFrame and detectFrames run
 * the optional detector on a horizontally cropped bitmap and shift boxes back to full-frame x.
 * Recording gates frames by time, assigns a frame index, feeds the person tracker and may cache
 * JPEGs for pose. buildEvents replays the trackers over all stored boxes, walks frames from 1
 * upward, resolves each kept event at its anchor frame and optionally runs identity resolution.
 * snapshotEvents can run at any time, while finish builds once, sets finished so later pushes are
 * ignored, and caches its events.
 */
package net.zaltalio.hoopclip.analysis

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.PointF
import android.graphics.RectF
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.File
import java.util.UUID
import net.zaltalio.hoopclip.data.EventKind
import net.zaltalio.hoopclip.data.EventSource
import net.zaltalio.hoopclip.data.ShotEvent

/**
 * Incremental visual frame analyzer. Frames are pushed one at a time (or detected
 * in batches) and shot events are rebuilt from the accumulated detections.
 */
class IncrementalAnalyzer(
    private val clipConfig: ShotStateMachineConfig = ShotStateMachineConfig(),
    sampleFps: Double = OFFLINE_SAMPLE_FPS,
    yolo: ThreeClassYolo? = null,
    private val recordAttributionTimeline: Boolean = false,
    detectionRunner: ((Bitmap) -> List<RectF>)? = null,
    private val videoFileName: String = "",
    private val sourceWidth: Int = 0,
    eventFpsOverride: Double? = null,
    private val indexFramesByTime: Boolean = false,
) : Closeable {

    private val sampleFps = sampleFps
    /**
     * Override first, then a positive sampleFps, else 30; for example the default 15 gives 15, and
     * forLiveRecording's sampleFps 0 with override 30 gives 30.
     */
    private val eventFps = eventFpsOverride ?: sampleFps.takeIf { it > 0.0 } ?: 30.0
    /**
     * At 15 fps this is about 0.0667 s; a non-positive sampleFps gives 0, which disables the
     * interval gate in pushDetected.
     */
    private val minInterval = if (sampleFps > 0.0) 1.0 / sampleFps else 0.0
    private val yolo = yolo
    private val ballTracker = ThreetwoBallTracker()
    private val personTracker = ThreetwoPersonTracker()
    /**
     * These box lists only grow as frames are accepted, and each buildEvents call replays them in
     * full.
     */
    private val rawBalls = mutableListOf<PixelBox>()
    private val limbHumans = mutableListOf<PixelBox>()
    /**
     * Keyed by frame index; entries for earlier frames can be rewritten later when the tracker
     * confirms boxes for them.
     */
    private val trackedPeopleByFrame = mutableMapOf<Int, List<PixelBox>>()
    private val rims = mutableListOf<PixelBox>()
    /**
     * Lets buildEvents convert an event's frame index back to seconds.
     */
    private val frameTimes = mutableMapOf<Int, Double>()

    /**
     * Both start at 1 so normalize never divides by zero; each accepted frame replaces them with
     * its own size.
     */
    private var imageWidth = 1
    private var imageHeight = 1
    private var analysisCrop = VideoCrop(0, 1)
    /**
     * Set to the accepted frame index, so with indexFramesByTime it is the last index rather than
     * a count of frames.
     */
    var processedFrames = 0
        private set
    /**
     * Only consulted when indexing by time, to drop frames whose rounded index does not advance.
     */
    private var lastFrameIndex = 0
    /** Time of the last accepted frame; negative until the first one. */
    private var lastAcceptedTime = -1.0
    private val ballSamples = mutableListOf<Pair<Double, PointF>>()
    private val timelineFrames = mutableListOf<AnalysisFrameRecord>()
    /**
     * One random id per analyzer, appended to identity notes so they can be matched to this run.
     */
    private val portraitRunId = UUID.randomUUID().toString()
    private var finished = false
    /** Created lazily when identity or event re-identification is enabled. */
    private var identitySession: PlayerIdentitySession? = null
    /** Notes per event id from the latest event rebuild. */
    private val lastShotNotes = mutableMapOf<String, String>()
    /** Tracklet graphs per event id from the latest event rebuild. */
    private val lastTrackletGraphs = mutableMapOf<String, TrackletGraphResult>()
    /**
     * Both must be set before a full build for an identity session to be created.
     */
    var appContext: Context? = null
    var videoFile: File? = null
    var eventReidEnabled = false
    var identityEnabled = true
    // When enabled, pushed source frames are cached as JPEG and used for pose evidence.
    var poseEnabled = false
    // Events produced by finish().
    private val pendingEvents = mutableListOf<ShotEvent>()
    /** Recent source frames as JPEG, keyed by frame index. */
    private val jpegByFrame = mutableMapOf<Int, ByteArray>()
    private val shooterCrops = mutableListOf<ShooterCropSnapshot>()
    /**
     * Set by finish, so only the final rebuild clears shooterCrops at its start; snapshot rebuilds
     * leave the list alone.
     */
    private var persistShooterCrops = false

    /**
     * Divides by image size to get 0..1 coordinates; for a 640-wide frame, x1 = 320 and width = 64
     * give left 0.5 and right 0.6.
     */
    private fun normalize(bx: PixelBox, iw: Double, ih: Double): RectF =
        RectF(
            (bx.x1 / iw).toFloat(),
            (bx.y1 / ih).toFloat(),
            ((bx.x1 + bx.width) / iw).toFloat(),
            ((bx.y1 + bx.height) / ih).toFloat(),
        )

    private fun detectedFrame(
        image: Bitmap,
        time: Double,
        crop: VideoCrop,
        result: ThreeClassDetectionResult,
    ): DetectedAnalysisFrame {
        // The detector saw only the cropped strip, so adding crop.left to both x edges puts boxes
        // in full-frame pixels; for example crop.left = 200 turns x1 = 10 into 210. The crop is
        // horizontal only, so y is left unchanged.
        val offset = crop.left.toDouble()
        return DetectedAnalysisFrame(
            time = time,
            imageWidth = image.width.coerceAtLeast(1),
            imageHeight = image.height.coerceAtLeast(1),
            crop = crop,
            balls = result.balls.map { it.copy(x1 = it.x1 + offset, x2 = it.x2 + offset) },
            humans = result.humans.map { it.copy(x1 = it.x1 + offset, x2 = it.x2 + offset) },
            rims = result.rims.map { it.copy(x1 = it.x1 + offset, x2 = it.x2 + offset) },
        )
    }

    private fun horizontalCrop(image: Bitmap, crop: VideoCrop): Bitmap? {
        // A crop covering the whole width needs no copy, and returning the same bitmap lets
        // callers see by identity that nothing needs recycling.
        if (crop.left <= 0 && crop.right >= image.width) return image
        val width = (crop.right - crop.left).coerceAtLeast(1)
        // Bitmap.createBitmap throws when the region falls outside the image; that becomes null
        // and callers fall back to the full frame.
        return runCatching {
            Bitmap.createBitmap(image, crop.left, 0, width, image.height)
        }.getOrNull()
    }

    /** Detects one frame without changing analyzer state; box x coordinates are
     * mapped back from the horizontal crop to the full frame. */
    fun detectFrame(image: Bitmap, time: Double): DetectedAnalysisFrame? {
        // Rejected input gives null, so push returns without recording anything.
        if (finished || !time.isFinite() || time < 0.0) return null
        // A positive sourceWidth is the width the crop is resolved against; scaled is then given
        // both that width and the actual bitmap width.
        val decodedWidth = sourceWidth.takeIf { it > 0 } ?: image.width
        val crop = ThreetwoVideoCrop.INSTANCE.scaled(
            ThreetwoVideoCrop.INSTANCE.resolve(videoFileName, decodedWidth),
            decodedWidth,
            image.width,
        )
        val detectionImage = horizontalCrop(image, crop) ?: image
        // Without a detector the frame still yields an empty result sized to the detection image,
        // so timing and indexing go on as usual.
        val result = try {
            yolo?.detect(detectionImage) ?: ThreeClassDetectionResult(
                emptyList(),
                emptyList(),
                emptyList(),
                detectionImage.width,
                detectionImage.height,
            )
        } finally {
            // Runs even if detection throws, so the temporary crop is freed; the caller's bitmap
            // is never recycled here.
            if (detectionImage !== image && !detectionImage.isRecycled) {
                detectionImage.recycle()
            }
        }
        return detectedFrame(image, time, crop, result)
    }

    /** Batch version of [detectFrame] for (time, frame) samples. */
    fun detectFrames(samples: List<Pair<Double, Bitmap>>): List<DetectedAnalysisFrame> {
        // Samples with invalid times are dropped below, so the result can be shorter than the
        // input and indices below refer to the prepared list.
        if (samples.isEmpty() || finished) return emptyList()
        val prepared = samples.mapNotNull { sample ->
            val time = sample.first
            val image = sample.second
            if (!time.isFinite() || time < 0.0) return@mapNotNull null
            val decodedWidth = sourceWidth.takeIf { it > 0 } ?: image.width
            val crop = ThreetwoVideoCrop.INSTANCE.scaled(
                ThreetwoVideoCrop.INSTANCE.resolve(videoFileName, decodedWidth),
                decodedWidth,
                image.width,
            )
            val detectionImage = horizontalCrop(image, crop) ?: image
            Triple(time, image, Pair(detectionImage, crop))
        }
        val detectionImages = prepared.map { it.third.first }
        // One batched call for all crops; if it returns fewer results than inputs, getOrElse below
        // fills the gap with an empty result.
        val detected = yolo?.detectBatch(detectionImages)
            ?: detectionImages.map { image ->
                ThreeClassDetectionResult(emptyList(), emptyList(), emptyList(), image.width, image.height)
            }
        return prepared.mapIndexed { index, sample ->
            val detectionInput = sample.third.first
            val crop = sample.third.second
            val result = detected.getOrElse(index) {
                ThreeClassDetectionResult(
                    emptyList(),
                    emptyList(),
                    emptyList(),
                    detectionInput.width,
                    detectionInput.height,
                )
            }
            // Each crop is recycled only after its result has been mapped; input bitmaps stay with
            // the caller.
            if (detectionInput !== sample.second && !detectionInput.isRecycled) {
                detectionInput.recycle()
            }
            detectedFrame(sample.second, sample.first, crop, result)
        }
    }

    /**
     * Detects and records one video frame. Frames that are out of order or closer
     * than the sample interval are ignored.
     */
    @Synchronized
    fun push(bitmap: Bitmap, timeSeconds: Double) {
        // Detection runs before the time gates in pushDetected, so a frame rejected there has
        // still gone through the detector.
        val detected = detectFrame(bitmap, timeSeconds) ?: return
        pushDetected(detected, bitmap)
    }

    /** Records a frame whose detections were produced elsewhere. */
    @Synchronized
    fun pushDetected(detected: DetectedAnalysisFrame) {
        // With no source bitmap, no JPEG is cached for this frame, so it cannot add pose evidence.
        pushDetected(detected, sourceBitmap = null)
    }

    private fun pushDetected(detected: DetectedAnalysisFrame, sourceBitmap: Bitmap?) {
        if (finished) return
        val time = detected.time
        if (!time.isFinite() || time < 0.0) return
        // In sequential mode time must strictly increase; in time-indexed mode order is enforced
        // by the frame-index check further down.
        if (!indexFramesByTime && time <= lastAcceptedTime) return
        // The 1e-6 slack absorbs rounding: at 15 fps a gap of 0.0667 s passes the 0.06667 s
        // interval, while a gap of 0.05 s is dropped.
        if (minInterval > 0.0 && lastAcceptedTime >= 0.0 &&
            time - lastAcceptedTime + 1.0e-6 < minInterval
        ) return
        val frameIndex = if (indexFramesByTime) {
            // Index is round(eventFps × time), never below 1; at 30 fps, t = 1.02 gives
            // round(30.6) = 31 and t = 0 gives 1.
            kotlin.math.max(1, kotlin.math.round(eventFps * time).toInt())
        } else {
            processedFrames + 1
        }
        // Two timestamps that round to the same index keep only the first.
        if (indexFramesByTime && frameIndex <= lastFrameIndex) return
        lastAcceptedTime = time
        lastFrameIndex = frameIndex
        processedFrames = frameIndex
        frameTimes[frameIndex] = time
        // Only the latest frame's crop and size are kept; buildEvents uses them as tracking
        // bounds.
        analysisCrop = detected.crop
        imageWidth = detected.imageWidth
        imageHeight = detected.imageHeight

        val balls = detected.balls.map { tagged(it, frameIndex) }
        val humans = detected.humans.map { tagged(it, frameIndex) }
        val freshRims = detected.rims.map { tagged(it, frameIndex) }
        if (poseEnabled && sourceBitmap != null) {
            jpegBytes(sourceBitmap)?.let { encoded ->
                jpegByFrame[frameIndex] = encoded
                // Keep a bounded number of recent frames; the oldest are dropped first.
                val maxFrames = kotlin.math.round(kotlin.math.max(eventFps, 8.0) * 8.0).toInt() + 12
                if (jpegByFrame.size > maxFrames) {
                    val trim = jpegByFrame.keys.sorted().take(jpegByFrame.size - maxFrames)
                    for (frame in trim) jpegByFrame.remove(frame)
                }
            }
        }

        limbHumans.addAll(humans)
        // The 0.25 confidence gate applies only to tracker input; limbHumans above keeps every
        // human box.
        val confirmedPeople = humans.filter { it.confidence >= 0.25 }
        val tracked = personTracker.update(frameIndex, confirmedPeople)
        trackedPeopleByFrame[frameIndex] = tracked
        // Merge confirmed-prefix boxes into their frames, keeping one box per track.
        for (borrowed in personTracker.confirmedPrefix) {
            val existing = trackedPeopleByFrame[borrowed.frame].orEmpty()
            val combined = (existing + borrowed).distinctBy { it.localTrackId }
            trackedPeopleByFrame[borrowed.frame] = combined
        }
        rawBalls.addAll(balls)
        // Rims are gated at 0.25 confidence while rawBalls keeps every ball box; buildEvents
        // filters balls itself where it needs to.
        rims.addAll(freshRims.filter { it.confidence >= 0.25 })

        if (recordAttributionTimeline) {
            val iw = imageWidth.toDouble()
            val ih = imageHeight.toDouble()
            // Only the most confident ball in a frame goes into the timeline and the ball samples.
            val frameBall = balls.maxByOrNull { it.confidence }
            timelineFrames.add(
                AnalysisFrameRecord(
                    time,
                    frameBall?.let { CodableRect(normalize(it, iw, ih)) },
                    tracked.map { CodableRect(normalize(it, iw, ih)) },
                    tracked.map { it.localTrackId },
                    frameIndex,
                    portraitRunId,
                )
            )
            frameBall?.let { bx ->
                val ob = normalize(bx, iw, ih)
                // The sample is the center of the normalized ball box, tagged with the frame time.
                ballSamples.add(time to PointF((ob.left + ob.right) / 2, (ob.top + ob.bottom) / 2))
            }
        }
    }

    /** Returns the collected shooter crops and clears them. */
    @Synchronized
    fun takeShooterCrops(): List<ShooterCropSnapshot> =
        shooterCrops.toList().also { shooterCrops.clear() }

    /** JPEG-encodes a frame at quality 45; null if encoding fails. */
    private fun jpegBytes(bitmap: Bitmap): ByteArray? = runCatching {
        val out = ByteArrayOutputStream()
        // A false return from compress and any thrown exception both end as null, so the caller
        // just skips caching.
        if (bitmap.compress(Bitmap.CompressFormat.JPEG, 45, out)) out.toByteArray() else null
    }.getOrNull()

    @Synchronized
    fun attributionTimeline(): AnalysisTimeline =
        AnalysisTimeline(timelineFrames.toList(), ballSamples.map { BallSamplePoint(it.first, it.second.x.toDouble(), it.second.y.toDouble()) })

    @Synchronized
    override fun close() {
        // The finally block nulls the session and closes the detector even if the session's close
        // throws.
        try {
            identitySession?.close()
        } finally {
            identitySession = null
            yolo?.close()
        }
    }

    /** Notes per event id from the latest event rebuild. */
    @Synchronized
    fun shooterNotes(): Map<String, String> = lastShotNotes.toMap()

    /** Rebuilds events from the frames seen so far, without identity resolution,
     * and clamps them to [clipDuration]. */
    @Synchronized
    fun snapshotEvents(clipDuration: Double): List<ShotEvent> {
        // With no accepted frame there is nothing to replay, so the trackers are not run.
        if (processedFrames <= 0) return emptyList()
        // Passing false skips identity resolution. Times are clamped so tStart lies in [0, tEvent]
        // and tEnd in [tEvent, clipDuration]; tEvent 2.0 with a 3.0 pre-roll gives tStart 0.
        return buildEvents(clipDuration, false).map { event ->
            event.copy(
                tStart = minOf(maxOf(0.0, event.tStart), event.tEvent),
                tEnd = minOf(clipDuration, maxOf(event.tEvent, event.tEnd)),
            )
        }
    }

    /** Tracklet graphs per event id from the latest event rebuild. */
    @Synchronized
    fun trackletGraphs(): Map<String, TrackletGraphResult> = lastTrackletGraphs.toMap()

    /** Finishes analysis and returns the final events. After this, further
     * [push] calls are ignored. */
    @Synchronized
    fun finish(clipDuration: Double): List<ShotEvent> {
        // Only the first call builds; later calls return the cached events, clamped again to the
        // clipDuration given.
        if (!finished) {
            finished = true
            persistShooterCrops = true
            pendingEvents.clear()
            pendingEvents.addAll(buildEvents(clipDuration))
        }
        return eventsLocked(clipDuration)
    }

    private fun eventsLocked(clipDuration: Double): List<ShotEvent> = pendingEvents.map { event ->
        event.copy(
            tStart = minOf(maxOf(0.0, event.tStart), event.tEvent),
            tEnd = minOf(clipDuration, maxOf(event.tEvent, event.tEnd)),
        )
    }

    private fun tagged(box: PixelBox, frame: Int): PixelBox = box.copy(frame = frame)

    /**
     * Within this method the flag only decides whether the identity step at the end runs.
     */
    private fun buildEvents(clipDuration: Double, strictCurrentFrameGate: Boolean = true): List<ShotEvent> {
        // Tracking bounds are the crop's left and right edges in x and the full image height in y.
        val bounds = doubleArrayOf(
            analysisCrop.left.toDouble(),
            0.0,
            analysisCrop.right.toDouble(),
            imageHeight.toDouble(),
        )
        // The returned pair holds the shooter tracks first and an audit second; the audit's
        // pre-limb tracks feed the event tracker.
        val replay = ballTracker.track(
            rawBalls,
            limbHumans,
            kotlin.math.max(processedFrames, 1),
            bounds,
        )
        val shooterTracks = replay.first
        val audit = replay.second
        val rimClusters = ThreetwoTrajectory.clusterRims(rims, 4, 0.25)
        // The event tracker receives the confidence-gated balls as one input and all raw balls as
        // another.
        val confirmableFullFrameBalls = rawBalls.filter { it.confidence >= 0.25 }
        val release = ThreetwoEventTracker.run(
            confirmableFullFrameBalls,
            audit.preLimbTracks,
            limbHumans,
            rimClusters,
            kotlin.math.max(processedFrames, 1),
            bounds,
            eventFps,
            shooterTracks,
            rawBalls,
        )
        val releaseHistory = OnlineReleaseHistory(ReleaseConfig(eventFps))
        val lastFrame = kotlin.math.max(processedFrames, 1)
        // Paths are index-aligned with release.events, which lets eventIndex pick both the path
        // and the alignment below.
        val eventPaths = release.events.map { release.forEvent(it, shooterTracks) }
        // Uses a window of round(1.5 × eventFps) frames, at least 1: 45 frames at 30 fps. Events
        // whose indices it returns are skipped.
        val supersedingEvents = ThreetwoTrajectory.findSupersededFlightEvents(
            release.events,
            eventPaths,
            kotlin.math.max(1, kotlin.math.round(1.5 * eventFps).toInt()),
        )
        // Each kept event is resolved once the history has reached its anchor frame.
        val anchorByEventIndex = mutableMapOf<Int, MutableList<Pair<Int, ClassifiedShot>>>()
        release.events.forEachIndexed { index, event ->
            if (index in supersedingEvents) return@forEachIndexed
            // Anchor is 10 frames past the later of the event frame and its make confirmation,
            // capped at the last frame: frame 100 with confirmation 108 and lastFrame 112 gives
            // 118, capped to 112.
            val anchor = (maxOf(event.frame, event.makeConfirmationFrame ?: event.frame) + 10)
                .coerceAtMost(lastFrame)
            anchorByEventIndex.getOrPut(anchor) { mutableListOf() }.add(Pair(index, event))
        }

        val out = mutableListOf<ShotEvent>()
        val identityShots = mutableListOf<IdentityPipelineShot>()
        val identityContexts = mutableMapOf<String, IdentityResolveContext>()
        lastShotNotes.clear()
        lastTrackletGraphs.clear()
        if (persistShooterCrops) {
            shooterCrops.clear()
        }
        val tracksByFrame = shooterTracks.groupBy { it.frame }
        // Every index from 1 is visited even when frames are sparse; missing frames give empty
        // lists. The history is updated before the events anchored at this frame are resolved, so
        // it includes the anchor frame.
        for (frame in 1..lastFrame) {
            val visiblePeople = trackedPeopleByFrame[frame].orEmpty()
            val visibleTracks = tracksByFrame[frame].orEmpty()
            releaseHistory.update(frame, visiblePeople, visibleTracks)
            val newlyResolvable = anchorByEventIndex[frame].orEmpty()
            for ((eventIndex, shot) in newlyResolvable) {
                val result = shot.result
                val isMake = result == "make"
                val isAttempt = result == "miss"
                // Results other than "make" and "miss" produce no event.
                val kind = when {
                    isMake -> EventKind.MAKE
                    isAttempt -> EventKind.ATTEMPT
                    else -> continue
                }
                // If the event frame has no recorded time, clipDuration is used as tEvent.
                val tEvent = frameTimes[shot.frame] ?: clipDuration
                // tStart can be negative here; eventsLocked and snapshotEvents clamp it later.
                val event = ShotEvent(
                    tStart = tEvent - clipConfig.preRoll,
                    tEvent = tEvent,
                    tEnd = clipConfig.postRoll + tEvent,
                    type = kind,
                    confidence = shot.score,
                    source = EventSource.AUTO,
                    notes = "",
                )
                val (path, alignment) = eventPaths[eventIndex]
                val decision = releaseHistory.resolveMake(shot.frame, path)
                // Pose evidence from cached frames around the release.
                val pose = mutableListOf<PoseEvidence>()
                if (poseEnabled && path != null) {
                    // The pose window is six frames either side of the release end, or of the path
                    // start if the decision has none, limited to 1..processedFrames. Frames
                    // without a cached JPEG or that fail to decode are skipped.
                    val releaseEnd = decision.releaseEndFrame ?: path.startFrame
                    val firstPoseFrame = maxOf(1, releaseEnd - 6)
                    val lastPoseFrame = minOf(processedFrames, releaseEnd + 6)
                    for (poseFrame in firstPoseFrame..lastPoseFrame) {
                        val jpg = jpegByFrame[poseFrame] ?: continue
                        val frameBitmap = BitmapFactory.decodeByteArray(jpg, 0, jpg.size) ?: continue
                        val trajPoint = path.points.firstOrNull { it.frame == poseFrame }
                        // Uses the path's own point at that frame when there is one, otherwise the
                        // value predicted from the path fit.
                        val ballPos = if (trajPoint != null) {
                            Pair(trajPoint.x, trajPoint.y)
                        } else {
                            ThreetwoTrajectory.predict(path.fit, poseFrame)
                        }
                        val frameHumans = trackedPeopleByFrame[poseFrame].orEmpty()
                        pose.addAll(
                            yolo?.poseEvidence(frameBitmap, frameHumans, ballPos, poseFrame).orEmpty(),
                        )
                        frameBitmap.recycle()
                    }
                }

                val shooterCtx = ThreetwoResolveShooter.resolve(
                    shot.frame,
                    path,
                    decision,
                    releaseHistory.history,
                    releaseHistory.playerHistory,
                    releaseHistory.ballHistory,
                    rimClusters,
                    eventFps,
                    pose,
                    shot.seed.rimId,
                    eventSegmentIds = if (alignment.status == "aligned") alignment.targetSegmentIds.toSet() else emptySet(),
                )

                // Linking falls back to the top candidate when no shooter is set, but the notes
                // below name a track only for a confirmed shooter.
                val shooterTrackId = shooterCtx.shooterTrackId ?: shooterCtx.topCandidateTrackId
                val linkGraph = shooterTrackId?.let { shooterId ->
                    PlayerTrackletGraph.linkShooterTracklets(
                        shooterId,
                        releaseHistory.playerHistory,
                        shot.frame,
                        eventFps,
                        config = TrackletGraphConfig(8.0),
                    )
                }
                // A confirmed note records the shooter track and the release-end frame, or the
                // shot frame when there is none.
                val shooterNotes = if (shooterCtx.shooterTrackId != null && shooterCtx.status == "confirmed_shooter") {
                    "threetwo:confirmed_shooter:${shooterCtx.shooterTrackId}:${shooterCtx.releaseEndFrame ?: shot.frame}"
                } else "threetwo:ambiguous_shooter"
                val eventWithNotes = event.copy(notes = shooterNotes)
                // Notes and graphs are keyed by the id of the copy that goes into out, so identity
                // notes found later by that id match these entries.
                lastShotNotes[eventWithNotes.id] = eventWithNotes.notes
                linkGraph?.let { lastTrackletGraphs[eventWithNotes.id] = it }
                // The first argument is the shot's position in identityShots.
                val identityShot = IdentityPipelineShot(
                    identityShots.size,
                    eventWithNotes.id,
                    shot.frame,
                    shot.result,
                    shooterCtx.status,
                    shooterCtx.shooterTrackId,
                    shooterCtx.topCandidateTrackId,
                    shooterCtx.releaseEndFrame,
                    emptyList(),
                    emptyList(),
                ).withGraph(linkGraph)
                identityShots.add(
                    PlayerIdentityPipeline.observedScope(
                        identityShot,
                        path,
                        releaseHistory.history,
                        releaseHistory.playerHistory,
                        releaseHistory.ballHistory,
                        eventFps,
                    )
                )
                // Resolve contexts are only built when event re-identification is on.
                if (eventReidEnabled) {
                    identityContexts[eventWithNotes.id] = IdentityResolveContext(
                        shooterCtx,
                        path,
                        decision,
                        releaseHistory.history,
                        releaseHistory.playerHistory,
                        releaseHistory.ballHistory,
                        rimClusters,
                        pose,
                        shot.seed.rimId,
                    )
                }
                out.add(eventWithNotes)
            }
        }
        // Identity resolution only runs for full builds, not snapshots.
        if (strictCurrentFrameGate) {
            // The session is created at most once, and only when context and video file are both
            // set; otherwise apply receives whatever session exists, possibly null.
            if (identityShots.isNotEmpty() && (identityEnabled || eventReidEnabled) && identitySession == null) {
                val iApp = appContext
                val iVideo = videoFile
                if (iApp != null && iVideo != null) {
                    identitySession = PlayerIdentitySession.Companion.create(
                        iApp,
                        iVideo,
                        eventFps,
                        eventReidEnabled,
                        identityEnabled,
                    )
                }
            }
            // A null result leaves the notes from the loop in place.
            PlayerIdentityPipeline.apply(
                appContext,
                videoFile,
                identityShots,
                releaseHistory.playerHistory,
                eventFps,
                identityContexts,
                eventReidEnabled,
                identityEnabled,
                identitySession,
            )?.let { identity ->
                lastTrackletGraphs += identity.graphs
                for (index in out.indices) {
                    val notes = identity.notes[out[index].id] ?: continue
                    // Identity notes replace the shooter notes and get this run's portrait id
                    // appended; the stored notes map is updated to match.
                    val tagged = "$notes;portrait_run:$portraitRunId"
                    out[index] = out[index].copy(notes = tagged)
                    lastShotNotes[out[index].id] = tagged
                }
            }
        }
        return out
    }

    /**
     * forLiveRecording passes sampleFps 0, so minInterval is 0, eventFps comes from the 30 fps
     * override, and frames are indexed by time: a frame at 2.5 s gets index 75.
     */
    companion object {
        const val LIVE_SAMPLE_FPS = 4.0
        /**
         * Default constructor rate, giving a minimum spacing of about 0.067 s between accepted
         * frames.
         */
        const val OFFLINE_SAMPLE_FPS = 15.0
        const val MAX_FRAME_WIDTH = 640

        /**
         * Analyzer for live recording: no sample-interval gate, frames indexed by
         * timestamp at 30 fps.
         */
        fun forLiveRecording(
            clipConfig: ShotStateMachineConfig,
            yolo: ThreeClassYolo?,
            videoFileName: String,
            sourceWidth: Int = 1920,
        ) = IncrementalAnalyzer(
            clipConfig = clipConfig,
            sampleFps = 0.0,
            yolo = yolo,
            recordAttributionTimeline = false,
            videoFileName = videoFileName,
            sourceWidth = sourceWidth,
            eventFpsOverride = 30.0,
            indexFramesByTime = true,
        )
    }
}
