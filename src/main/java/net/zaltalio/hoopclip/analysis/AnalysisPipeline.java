/*
 * Runs offline analysis of a recorded video. It probes the frame rate and displayed width, then
 * either loads cached per-frame detections or decodes the video and runs an IncrementalAnalyzer on
 * each frame. The accepted frames go to PythonBasketballRuntime for finalization, and annotated
 * event clips are rendered if the request asks for them. Progress reaches onProgress on a single 0
 * to 1 scale: decoding fills 0 to 0.9, finalization and rendering report after that, and 0.98
 * marks the result as ready. Holder objects carry counters shared between analyze and its frame
 * callback, and a finally block closes the detector and restores the boosted thread priority.
 */
package net.zaltalio.hoopclip.analysis;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.os.SystemClock;
import android.util.Log;

import app.media2.WhenFallthroughException;

import collections.CollectionOps;
import kotlin.collections.EmptyList;
import collections.FrameSink;
import collections.ProgressCallback;

import common.CoroutineUtils;

import core.ClipRange;
import kotlin.Unit;

import app.analysis.VideoFrameAnalyzer;

import app.media3.MathUtils;

import app.reflect.DefaultConstructorMarker;
import reflect.DetectorGuard;
import app.reflect.IntHolder;
import app.reflect.Intrinsics;
import app.reflect.LongHolder;


import text.Parsing;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import net.zaltalio.hoopclip.data.ShotEvent;

public final class AnalysisPipeline {
    @Deprecated
    public static final String TAG = "AnalysisPipeline";
    public static final int $stable = 8;
    /**
     * Only the application context is kept, so the pipeline does not hold on to the context passed
     * by the caller.
     */
    private final Context appContext;
    private final ShotStateMachineConfig clipConfig;
    /**
     * Called from the decode callback when the schedule asks for work; the calls here pass the
     * scaled progress, an empty event list and false.
     */
    private final Function3<Double, List<ShotEvent>, Boolean, Unit> onCheckpoint;
    /**
     * Receives overall progress in 0..1 and is shared by decoding, finalization and clip
     * rendering.
     */
    private final Function1<Double, Unit> onProgress;
    private final double startAt;

    private static final Unit _init_$lambda$0(double d) {
        return Unit.INSTANCE;
    }

    private static final Unit _init_$lambda$1(double d, List list, boolean z) {
        Intrinsics.e("<unused var>", list);
        return Unit.INSTANCE;
    }

    /**
     * Adds a detection and bumps the shared accepted counter; that counter caps further detection
     * against maxFrames and decides whether the result is empty and whether it is cached.
     */
    private static final void analyze$accept(List<DetectedAnalysisFrame> arrayList, IntHolder itemIndex, DetectedAnalysisFrame frame) {
        arrayList.add(frame);
        itemIndex.value++;
    }

    /**
     * The DetectorGuard flag makes closing idempotent, so the early close before finalization and
     * the close in analyze's finally release the detector only once.
     */
    private static final void analyze$closeDetector(DetectorGuard closed, IncrementalAnalyzer detector) {
        if (!closed.closed) {
            closed.closed = true;
            detector.close();
        }
    }

    /**
     * Runs once per decoded frame. It queues detection, computes coverage as seconds over duration
     * clamped to 0..1, reports that coverage scaled into 0..0.9, and asks the schedule for
     * checkpoint work. For example, 30 s into a 120 s video gives coverage 0.25 and progress
     * 0.225. A duration below 0.001 is treated as 0.001, so a zero duration cannot divide by zero.
     */
    private static final Unit analyze$lambda$2(LongHolder lastProgressAt, AnalysisPipeline pipeline, AnalysisCheckpointSchedule schedule, LongHolder checkpointDuration, IntHolder eventCheckpointCount, AnalysisRequest request, IntHolder accepted, IncrementalAnalyzer detector, List frames, double seconds, Bitmap frame, double durationSeconds) {
        analyze$queueDetection(request, accepted, detector, frames, seconds, frame);
        double coverage = MathUtils.coerceIn(seconds / (durationSeconds < 0.001d ? 0.001d : durationSeconds), 0.0d, 1.0d);
        long now = SystemClock.elapsedRealtime();
        // Progress updates are throttled to one every 100 ms.
        if (now - lastProgressAt.value >= 100L) {
            pipeline.onProgress.invoke(coverage * 0.9d);
            lastProgressAt.value = now;
        }
        // Timing starts here so that checkpointDuration adds up only the time spent in EVENTS
        // callbacks, which is logged at the end.
        long checkpointStartedAt = SystemClock.elapsedRealtime();
        AnalysisCheckpointSchedule.Work work = schedule.next(coverage, checkpointStartedAt);
        List noEvents = EmptyList.INSTANCE;
        // Cases follow the Work ordinals (2 EVENTS, 1 PROGRESS, 0 NONE); only EVENTS adds to the
        // checkpoint time and count that are logged later.
        switch (work.ordinal()) {
            case 2:
                {
                    pipeline.onCheckpoint.invoke(coverage * 0.9d, noEvents, Boolean.FALSE);
                    checkpointDuration.value = SystemClock.elapsedRealtime() - checkpointStartedAt + checkpointDuration.value;
                    eventCheckpointCount.value++;
                    break;
                }
            case 1:
                {
                    pipeline.onCheckpoint.invoke(coverage * 0.9d, noEvents, Boolean.FALSE);
                    break;
                }
            case 0:
                break;
            default:
                throw new WhenFallthroughException(0);
        }
        return Unit.INSTANCE;
    }

    private static final Unit analyze$lambda$3(List<DetectedAnalysisFrame> list) {
        list.clear();
        return Unit.INSTANCE;
    }

    /**
     * Maps a finalization fraction onto 0.975..0.98 of overall progress; for example, 0.5 gives
     * 0.9775.
     */
    private static final Unit analyze$lambda$4$0(AnalysisPipeline pipeline, double finalization) {
        pipeline.onProgress.invoke(Double.valueOf((finalization * 0.005d) + 0.975d));
        return Unit.INSTANCE;
    }

    /**
     * A null maxFrames means no cap. Once accepted reaches the cap, later frames skip the detector
     * entirely, and frames for which the detector returns null do not count.
     */
    private static final void analyze$queueDetection(AnalysisRequest request, IntHolder accepted, IncrementalAnalyzer detector, List<DetectedAnalysisFrame> arrayList, double seconds, Bitmap bitmap) {
        Integer maxFrames = request.getMaxFrames();
        if (maxFrames == null || accepted.value < maxFrames.intValue()) {
            DetectedAnalysisFrame frame = detector.detectFrame(bitmap, seconds);
            if (frame != null) {
                analyze$accept(arrayList, accepted, frame);
            }
        }
    }

    public static Unit ignoreCheckpoint(double d, List list, boolean z) {
        return _init_$lambda$1(d, list, z);
    }

    /**
     * Each set bit in the mask selects a default: 2 a new ShotStateMachineConfig, 4 a start of 0,
     * 8 a no-op progress callback, and 16 an AnalysisPipelineInvoker. For example, mask 24
     * defaults both callbacks.
     */
    public AnalysisPipeline(Context context, ShotStateMachineConfig shotStateMachineConfig, double d, Function1 function1, Function3 function3, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i & 2) != 0 ? new ShotStateMachineConfig() : shotStateMachineConfig, (i & 4) != 0 ? 0.0d : d, (i & 8) != 0 ? AnalysisPipeline::ignoreProgress : function1, (i & 16) != 0 ? new AnalysisPipelineInvoker() : function3);
    }

    public static Unit ignoreProgress(double d) {
        return _init_$lambda$0(d);
    }

    public static Unit clearFrames(ArrayList<DetectedAnalysisFrame> arrayList) {
        return analyze$lambda$3(arrayList);
    }

    public static Unit renderProgress(AnalysisPipeline pipeline, double d) {
        return analyze$lambda$4$0(pipeline, d);
    }

    /**
     * Returns the displayed width from the standard width, height and rotation metadata keys, or 0
     * when reading fails; an unparsable field counts as 0. For example, a 1920x1080 stream with
     * rotation 90 gives 1080.
     */
    private final int videoWidth(File videoFile) {
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(videoFile.getAbsolutePath());
                String widthText = retriever.extractMetadata(18);
                int width;
                Integer parsedWidth = widthText != null ? Parsing.toIntOrNull(widthText) : null;
                int w = parsedWidth != null ? parsedWidth.intValue() : 0;
                String heightText = retriever.extractMetadata(19);
                Integer parsedHeight = heightText != null ? Parsing.toIntOrNull(heightText) : null;
                int h = parsedHeight != null ? parsedHeight.intValue() : 0;
                String rotationText = retriever.extractMetadata(24);
                Integer parsedRotation = rotationText != null ? Parsing.toIntOrNull(rotationText) : null;
                int rotation = parsedRotation != null ? parsedRotation.intValue() : 0;
                // A rotated video shows its stored height as the displayed width.
                if (rotation % 180 != 0) {
                    width = h;
                } else {
                    width = w;
                }
                return width;
            } catch (Exception e) {
                return 0;
            } finally {
                retriever.release();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final OfflineAnalysisResult analyze(File videoFile) {
        Intrinsics.e("videoFile", videoFile);
        return analyze(videoFile, new AnalysisRequest());
    }

    /**
     * Returns an empty result when the video yields at most 0.3 s or no accepted frames, and
     * otherwise the PythonBasketballRuntime result. Frames come from the detection cache when it
     * has an entry, or else from decoding.
     */
    public final OfflineAnalysisResult analyze(File videoFile, AnalysisRequest request) {
        ClipRange clipRange;
        ThreeClassYolo yolo = null;
        Intrinsics.e("videoFile", videoFile);
        Intrinsics.e("request", request);
        // The current priority is saved so the finally block can put it back; -2 is more
        // favourable than the default of 0 on Android's thread priority scale.
        int previousPriority = android.os.Process.getThreadPriority(android.os.Process.myTid());
        android.os.Process.setThreadPriority(-2);
        boolean z = false;
        long analysisStartedAt = SystemClock.elapsedRealtime();
        AnalysisRuntime runtime = AnalysisRuntime.INSTANCE;
        double sourceFps = 0.0d;
        // The frame rate comes from the first track whose MIME type starts with video/; a missing
        // file, no video track or no frame-rate key leaves sourceFps at 0 before it is passed to
        // videoFps.
        if (videoFile.exists()) {
            MediaExtractor extractor = new MediaExtractor();
            try {
                extractor.setDataSource(videoFile.getAbsolutePath());
                Iterator it = MathUtils.until(0, extractor.getTrackCount()).iterator();
                Object element;
                String mime;
                do {
                    if (!it.hasNext()) {
                        element = null;
                        break;
                    }
                    element = it.next();
                    mime = extractor.getTrackFormat(((Number) element).intValue()).getString("mime");
                } while (mime == null || !mime.startsWith("video/"));
                Integer videoTrackIndex = (Integer) element;
                if (videoTrackIndex != null) {
                    MediaFormat mediaFormat = extractor.getTrackFormat(videoTrackIndex.intValue());
                    Intrinsics.d("getTrackFormat(...)", mediaFormat);
                    if (mediaFormat.containsKey("frame-rate")) {
                        try {
                            sourceFps = (double) mediaFormat.getInteger("frame-rate");
                        } catch (Exception e) {
                            // The frame rate may be stored as a float instead of an integer.
                            Object frameRate;
                            try {
                                frameRate = (double) mediaFormat.getFloat("frame-rate");
                            } catch (Throwable th) {
                                frameRate = CoroutineUtils.createFailure(th);
                            }
                            if (frameRate instanceof kotlin.Result.Failure) {
                                frameRate = 0.0d;
                            }
                            sourceFps = ((Number) frameRate).doubleValue();
                        }
                    }
                }
            } catch (Exception e2) {
                // An unreadable file keeps the default frame rate.
            } finally {
                extractor.release();
            }
        }
        double fps = runtime.videoFps(sourceFps);
        int videoWidth = videoWidth(videoFile);
        String name = videoFile.getName();
        Intrinsics.d("getName(...)", name);
        // Both crop edges go with the width into the cache signature, and the same signature also
        // names the cache directory.
        VideoCrop crop = ThreetwoVideoCrop.INSTANCE.resolve(name, videoWidth);
        String signature = DetectionCache.INSTANCE.signature(this.appContext, videoFile, videoWidth, crop.getLeft(), crop.getRight());
        File cacheDirectory = DetectionCache.INSTANCE.directory(this.appContext, signature);
        // rebuildDetections skips the cache load, which forces a fresh decode even when a cached
        // entry exists.
        if (request.getRebuildDetections()) {
            clipRange = null;
        } else {
            clipRange = DetectionCache.INSTANCE.load(cacheDirectory, signature);
        }
        ClipRange cachedDetections = clipRange;
        boolean detectionCacheHit = cachedDetections != null;
        ClipRange cachedDetections2 = cachedDetections;
        Boolean enablePose = request.getEnablePose();
        boolean requestedPose = enablePose != null ? enablePose.booleanValue() : false;
        // ThreeClassYolo is built only on a cache miss or when pose is requested, and needsMedia
        // is true only on a miss; with a cache hit and no pose, the detector gets a null model.
        if (cachedDetections2 == null || requestedPose) {
            if (cachedDetections2 == null) {
                z = true;
            }
            boolean needsMedia = z;
            yolo = new ThreeClassYolo(this.appContext, needsMedia);
        }
        IncrementalAnalyzer detector = new IncrementalAnalyzer(this.clipConfig, 0.0d, yolo, false, null, videoFile.getName(), videoWidth, Double.valueOf(fps), false);
        DetectorGuard closed = new DetectorGuard();
        try {
            AnalysisCheckpointSchedule analysisCheckpointSchedule = new AnalysisCheckpointSchedule(analysisStartedAt);
            IntHolder eventCheckpointCount = new IntHolder();
            LongHolder checkpointDuration = new LongHolder();
            IntHolder accepted = new IntHolder();
            LongHolder lastProgressAt = new LongHolder();
            // Starting 100 ms in the past lets the very first decoded frame report progress
            // instead of waiting out the throttle.
            lastProgressAt.value = analysisStartedAt - 100;
            ArrayList frames = new ArrayList();
            double duration = 0.0d;
            if (cachedDetections2 != null) {
                Integer requestedMax = request.getMaxFrames();
                // Cached frames are replayed through the same accept path, up to maxFrames, so
                // accepted counts them just like decoded ones.
                for (Object item : CollectionOps.take((Iterable) cachedDetections2.frames, requestedMax != null ? requestedMax.intValue() : Integer.MAX_VALUE)) {
                    analyze$accept(frames, accepted, (DetectedAnalysisFrame) item);
                }
                duration = ((Number) cachedDetections2.coverage).doubleValue();
            } else {
                int decodeLongEdge = AnalysisRuntime.INSTANCE.getDecodeLongEdge();
                AnalysisPipeline pipeline = this;
                Function3<Double, Bitmap, Double, Unit> function3 = (seconds, bitmap, durationSeconds) -> analyze$lambda$2(lastProgressAt, pipeline, analysisCheckpointSchedule, checkpointDuration, eventCheckpointCount, request, accepted, detector, frames, seconds, bitmap, durationSeconds);
                // The returned duration, in seconds, is what the 0.3 s cutoff below, the cache
                // save and finalization all use.
                duration = VideoFrameAnalyzer.analyzeVideo(videoFile, decodeLongEdge, 0.0d, seconds -> Boolean.TRUE, function3);
                // A capped run holds only part of the frames, so only uncapped runs with at least
                // one accepted frame are cached.
                if (request.getMaxFrames() == null && accepted.value > 0) {
                    DetectionCache.INSTANCE.save(cacheDirectory, signature, duration, frames);
                }
            }
            // Very short or detection-free videos end here with an empty result; the finally block
            // still closes the detector and restores the priority.
            if (duration <= 0.3d || accepted.value == 0) {
                List noEvents = EmptyList.INSTANCE;
                return new OfflineAnalysisResult(duration, noEvents, AnalysisTimeline.Companion.getEmpty(), EmptyList.INSTANCE, java.util.Collections.emptyMap());
            }
            analyze$closeDetector(closed, detector);
            this.onProgress.invoke(Double.valueOf(0.9d));
            long finalizationStartedAt = SystemClock.elapsedRealtime();
            PythonBasketballRuntime basketballRuntime = PythonBasketballRuntime.INSTANCE;
            Context context = this.appContext;
            Intrinsics.d("appContext", context);
            // Finalization receives the accepted frames, duration, frame rate, signature and
            // request, along with a FrameSink over the same frame list and the shared progress
            // callback.
            OfflineAnalysisResult result = basketballRuntime.analyze(context, videoFile, frames, duration, fps, signature, request, new FrameSink(frames, 5), this.onProgress);
            List<ShotEvent> eventsForClips = result.getEvents();
            long finalizationDuration = SystemClock.elapsedRealtime() - finalizationStartedAt;
            // Clips are rendered only when the request asks for them and an output directory is
            // set, using the finalized events and timeline.
            if (request.getRenderEventClips()) {
                File directory = request.getAnnotatedDirectory();
                if (directory != null) {
                    EventAnnotationRenderer.INSTANCE.render(videoFile, eventsForClips, result.getTimeline(), directory, new ProgressCallback(this, 7));
                }
            }
            // 0.98 is reported only after any clip rendering, so the 0.98 stage label in
            // AnalysisProgressKt appears once the result is ready.
            this.onProgress.invoke(Double.valueOf(0.98d));
            String str = TAG;
            Object[] objArr = {Double.valueOf(duration)};
            // One summary line logs the duration, the frame rate returned by videoFps, accepted
            // frames, total and checkpoint time, the event-checkpoint count, finalization time and
            // whether the cache was hit.
            Log.i(str, "analysis duration=" + String.format("%.1f", Arrays.copyOf(objArr, objArr.length)) + "s sourceFps=" + fps + " frames=" + accepted.value + " elapsedMs=" + (SystemClock.elapsedRealtime() - analysisStartedAt) + " checkpointMs=" + checkpointDuration.value + " eventCheckpoints=" + eventCheckpointCount.value + " finalizationMs=" + finalizationDuration + " detectionCacheHit=" + detectionCacheHit);
            return result;
        } finally {
            analyze$closeDetector(closed, detector);
            android.os.Process.setThreadPriority(previousPriority);
        }
    }

    public AnalysisPipeline(Context context, ShotStateMachineConfig clipConfig, double startAt, Function1<? super Double, Unit> function1, Function3<? super Double, ? super List<ShotEvent>, ? super Boolean, Unit> function3) {
        Intrinsics.e("context", context);
        Intrinsics.e("clipConfig", clipConfig);
        Intrinsics.e("onProgress", function1);
        Intrinsics.e("onCheckpoint", function3);
        this.clipConfig = clipConfig;
        this.startAt = startAt;
        this.onProgress = (Function1<Double, Unit>) function1;
        this.onCheckpoint = (Function3<Double, List<ShotEvent>, Boolean, Unit>) (Function3) function3;
        this.appContext = context.getApplicationContext();
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
