/*
 * Runs one of many small deferred actions, chosen by caseId, each using up to three arguments held
 * as plain Objects and cast inside the matching branch of run(). A caller builds an instance with
 * the values in the order that branch expects and passes it wherever a Runnable is accepted.
 * Nothing is checked until run(), where a mismatched type fails with ClassCastException. The
 * branches update a media queue, forward events, pick between runnables, load fonts, hand camera
 * surfaces and encoder sessions around, register callbacks and observers, finish work tasks and
 * handle export errors. Only the surface-cancellation branch checks which thread it runs on.
 */
package app.media2;

import android.graphics.Bitmap;
import android.util.ArrayMap;
import android.util.Log;
import android.util.Pair;
import android.util.Size;

import androidx.camera.video.internal.compat.quirk.StopCodecAfterSurfaceRemovalCrashMediaServerQuirk;

import ui.training.Observer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;

import app.adapter.Rounding;
import app.analytics.AnalyticsHub;
import app.analytics.EventTask;
import app.arch.EntryMap;
import app.arch.MapEntry;
import app.audio.AudioCallback;
import app.camera.audio.AudioSourceState;
import app.camera.audio.AudioStreamHolder;
import app.camera.audio.RecordingCallback;
import app.camera.audio.RecordingStream;
import app.camera.core.CompleteListener;
import app.camera.core.ReadyFlag;
import callbacks.TrackState;
import app.camera.dispatch.Logger2;
import app.camera.dispatch.Relay;
import app.camera.dispatch.SurfaceDemand;
import app.camera.encoder.CallbackTask;
import app.camera.encoder.CodecEncoder;
import app.camera.encoder.EncodeError;
import app.camera.encoder.EncoderCallback;
import app.camera.encoder.EncoderInput;
import app.camera.encoder.StateObservable;
import app.camera.encoder.SurfaceInput;
import app.camera.exec.Checks;
import app.camera.exec.SerialExecutor;
import app.camera.impl.CaptureCallback;
import app.camera.impl.MutableOutputConfig;
import app.camera.impl.OutputConfig;
import app.camera.impl.StateObserver;
import app.camera.impl.TimeBasis;
import app.camera.impl.ValueObserver;
import app.camera.quirks.DeviceQuirks;
import app.camera.recorder.RecorderHook;
import app.camera.recorder.SessionResolver;
import app.camera.recorder.StreamCallback;
import app.camera.recorder.SurfaceResolver;
import app.camera.recorder.SurfaceUpdateHandle;
import app.camera.recorder.UpdateListener;
import app.camera.recorder.VideoEncoder;
import app.camera.state.GateState;
import app.camera.video.StateSnapshot;
import app.camera.video.TimebaseSource;
import app.camera.view.SurfaceCallback;
import app.camera.view.SurfaceViewHost;
import app.collect.FixedList;
import app.collect.ListBuilder;
import app.collect.ParsedMediaItem;
import app.concurrent.AsyncResult;
import app.core.AudioFormatBuilder;
import app.core.CallbackRegistry;
import app.core.CameraControls;
import app.core.DispatchTask;
import app.core.RequestHandle;
import app.core.StringConcat;
import app.emoji.FontLoader;
import app.emoji.font.FontConfig;
import app.emoji.font.FontLoaderImpl;
import app.emoji.font.LoadCallback;
import app.fonts.Closeables;
import app.futures.FailedFuture;
import app.futures.FutureUtils;
import app.hooks.ByteSource;
import app.links.EntryDispatcher;
import app.links.LiveHolder;
import app.links.SessionCallback;
import app.links.WorkKey;
import app.mediacommon.FrameSize;
import app.mediacommon.TimelinePeriod;
import app.mediacommon.TrackFormat;
import app.pending.PendingFuture;
import runtime.slots.SourceHolder;
import app.source.LoadEvent;
import app.source.PeriodId;
import app.tasks.RequestMonitor;
import app.threads.CoroutineUtils;
import app.transform.Composition;
import app.transform.ExportError;
import app.transform.ExportSession;
import app.transform.ExportState;
import app.transform.Exporter;
import app.transform.FrameSink;
import app.util.EventQueue;
import app.util.Guard;
import app.util.PendingState;
import app.video.FrameRenderer;
import app.video.SizeEvent;
import app.video.VideoListener;
import app.work.ExecutionListener;
import app.work.TaskProcessor;
import app.work.TaskRunner;
import app.work.log.WorkLog;

import net.zaltalio.hoopclip.analysis.AnalysisUtils;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch of run(). Any value outside 0 to 21 runs the export-error branch at the
     * end.
     */
    public final int caseId;
    /**
     * Untyped arguments that each branch casts to the types it expects, so they must be supplied
     * in that branch's order.
     */
    public final Object first, second, third;
    /**
     * Stores the arguments as given. Nothing is checked until run().
     */
    public TaskRunnable(Object first, Object second, Object third, int caseId) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void run() {
        switch (caseId) {
            // Rebuilds the tracker's period queue from the source list, then updates the tracker
            // against the player's current timeline.
            case 0: {
                QueueObserver queueObserver = (QueueObserver) first;
                ListBuilder mediaSource = (ListBuilder) second;
                PeriodId period = (PeriodId) third;
                AnalyticsHub hub = queueObserver.analytics;
                ParsedMediaItem parsedMediaItem = mediaSource.build();
                AudioFormatBuilder listBuilder = hub.queueTracker;
                SourceHolder player = hub.player;
                // These getClass() calls throw NullPointerException on a null player or tracker
                // before any state changes.
                player.getClass();
                listBuilder.getClass();
                listBuilder.queue = FixedList.copyOf(parsedMediaItem);
                // With a non-empty list, the first entry becomes the playing period and the given
                // period becomes the reading one. An empty list leaves both untouched, although
                // the queue is still replaced.
                if (!parsedMediaItem.isEmpty()) {
                    listBuilder.playing = (PeriodId) parsedMediaItem.get(0);
                    period.getClass();
                    listBuilder.reading = period;
                }
                // current is only computed when unset, so an existing value survives a queue
                // rebuild.
                if (((PeriodId) listBuilder.current) == null) {
                    listBuilder.current = AudioFormatBuilder.findCurrent(player, (FixedList) listBuilder.queue,
                            (PeriodId) listBuilder.playing, (TimelinePeriod) listBuilder.period);
                }
                // Runs last, after the queue fields are set, and requires the player to be a
                // PlaybackEngine.
                listBuilder.update(((PlaybackEngine) player).getTimeline());
                break;
            }

            case 1: {
                ForwardingListener forwarder = (ForwardingListener) first;
                Pair pair = (Pair) second;
                LoadEvent event = (LoadEvent) third;
                // The pair's first value must be an Integer and its second a PeriodId.
                forwarder.owner.listener.onLoadEvent((Integer) pair.first, (PeriodId) pair.second, event);
                break;
            }

            case 2: {
                ReadyFlag flag = (ReadyFlag) first;
                Runnable thenRunnable = (Runnable) second;
                Runnable elseRunnable = (Runnable) third;
                // The flag is read when the task runs, not when it is built, so a change in
                // between selects the other runnable.
                if (flag.ready) {
                    thenRunnable.run();
                }
                else {
                    elseRunnable.run();
                }
                break;
            }

            case 3: {
                EntryDispatcher dispatcher = (EntryDispatcher) first;
                TrackState trackState = (TrackState) second;
                Map.Entry entry = (Map.Entry) third;
                dispatcher.dispatch(trackState, entry);
                break;
            }

            case 4: {
                GateState gate = (GateState) first;
                Runnable thenRunnable = (Runnable) second;
                Runnable elseRunnable = (Runnable) third;
                // Same choice as the ready-flag branch, driven by the gate's open field at run
                // time.
                if (gate.open) {
                    thenRunnable.run();
                }
                else {
                    elseRunnable.run();
                }
                break;
            }

            case 5: {
                FontLoader loader = (FontLoader) first;
                Checks status = (Checks) second;
                ThreadPoolExecutor executor = (ThreadPoolExecutor) third;
                try {
                    // Any failure from here on reaches the catch below, which reports it through
                    // status and shuts the executor down. This includes the RuntimeException for a
                    // missing font config and a loader that is not a FontLoaderImpl.
                    FontConfig fetcher = Closeables.fontConfig(loader.source);
                    if (fetcher == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    FontLoaderImpl provider = (FontLoaderImpl) fetcher.loader;
                    // The executor is assigned under the provider's lock before load() is called.
                    synchronized (provider.lock) {
                        provider.executor = executor;
                    }
                    // On success the executor stays running and is handed to the LoadCallback
                    // along with status.
                    fetcher.loader.load(new LoadCallback(status, executor));
                } catch (Throwable t) {
                    status.fail(t);
                    executor.shutdown();
                }
                break;
            }

            case 6: {
                FrameRenderer renderer = (FrameRenderer) first;
                VideoListener listener = (VideoListener) second;
                FrameSize result = (FrameSize) third;
                TrackFormat format = renderer.format;
                // The renderer must already hold a format. A null one is rejected before the
                // listener is called.
                Guard.checkNotNull(format);
                listener.onSizeChanged(new SizeEvent(result, format));
                break;
            }

            case 7: {
                VideoEncoder encoder = (VideoEncoder) first;
                SurfaceDemand request = (SurfaceDemand) second;
                TimeBasis clock = (TimeBasis) third;
                SurfaceDemand surfaceRequest = encoder.surfaceRequest;
                // A previous request that was never serviced is declined before being replaced, so
                // it does not stay pending. A serviced one is left alone.
                if (surfaceRequest != null && !surfaceRequest.isServiced()) {
                    encoder.surfaceRequest.decline();
                }
                encoder.surfaceRequest = request;
                encoder.timebase = clock;
                // The request and timebase are stored on the encoder before onSurfaceRequested
                // runs.
                encoder.onSurfaceRequested(request, clock, true);
                break;
            }

            case 8: {
                RecorderHook hook = (RecorderHook) first;
                SurfaceDemand request = (SurfaceDemand) second;
                TimeBasis clock = (TimeBasis) third;
                VideoEncoder encoder = hook.recorder;
                block:
                if (!request.isServiced()) {
                    Observer session = encoder.encoderSession;
                    SerialExecutor sequentialExecutor = encoder.sequentialExecutor;
                    // States are compared by ordinal. Ordinals 1 and 3 keep a matching request,
                    // ordinals 0, 2 and 4 go on to a new session, and any other ordinal throws
                    // IllegalStateException.
                    int state = StringConcat.ordinal(session.state);
                    if (state == 1 || state == 3) {
                        // A session still bound to this same request keeps it.
                        if ((SurfaceDemand) session.request == request) {
                            break block;
                        }
                    }
                    else if (state != 0 && state != 2 && state != 4) {
                        throw new IllegalStateException("State " + AnalysisUtils.stateName(session.state) + " is not handled");
                    }
                    // The new session is built from the encoder's factory and executors. If its
                    // state ordinal is not 0, configure is refused and the result is a failed
                    // future.
                    Observer newSession = new Observer(encoder.encoderFactory, sequentialExecutor, encoder.executor);
                    UpdateListener surfaceUpdateListener = (UpdateListener) VideoEncoder.unwrap(encoder.specSource);
                    TimebaseSource videoSourceTimebase = encoder.videoTimebase;
                    AsyncResult costFuture;
                    if (StringConcat.ordinal(newSession.state) != 0) {
                        costFuture = new FailedFuture(new IllegalStateException("configure() shouldn't be called in "
                                .concat(AnalysisUtils.stateName(newSession.state))), 1);
                    }
                    else {
                        // Marks the session, records the request, then creates the ready, release
                        // and surface-update futures. The update future's callback runs on the
                        // session's own executor.
                        newSession.state = 2;
                        newSession.request = request;
                        Logger2.debug("VideoEncoderSession", "Create VideoEncoderSession: " + newSession);
                        newSession.readyFuture = Rounding.future(new SessionResolver(newSession, 0));
                        newSession.releaseFuture = Rounding.future(new SessionResolver(newSession, 1));
                        PendingFuture surfaceUpdateFuture = Rounding.future(
                                new SurfaceResolver(newSession, request, clock, videoSourceTimebase, surfaceUpdateListener));
                        FutureUtils.addCallback(surfaceUpdateFuture, new ByteSource(newSession, 19), (Executor) newSession.executor);
                        costFuture = FutureUtils.guard(surfaceUpdateFuture);
                    }
                    // The encoder switches to the new session whichever way costFuture was
                    // produced. The return skips the warning.
                    encoder.encoderSession = newSession;
                    FutureUtils.addCallback(costFuture, new SessionCallback(hook, newSession), sequentialExecutor);
                    return;
                }
                // Reached for a serviced request, or for a same-request session in ordinal 1 or 3.
                Logger2.warn("Recorder", "Ignore the SurfaceRequest " + request + " isServiced: " + request.isServiced() + " VideoEncoderSession: " + encoder.encoderSession + " has been configured with a persistent in-progress recording.");
                break;
            }

            case 9: {
                AtomicBoolean cancelled = (AtomicBoolean) first;
                OutputConfig config = (MutableOutputConfig) second;
                SurfaceUpdateHandle handle = (SurfaceUpdateHandle) third;
                // Must run on the main thread. The cancelled flag is set first, then the handle is
                // dropped from both the listener list and the callbacks collection.
                Checks.checkState("Surface update cancellation should only occur on main thread.", CoroutineUtils.isMainThread());
                cancelled.set(true);
                ((ArrayList) config.state.listeners).remove(handle);
                config.callbacks.remove(handle);
                break;
            }

            case 10: {
                CameraControls session = (CameraControls) first;
                Executor executor = (Executor) second;
                CaptureCallback callback = (CaptureCallback) third;
                // The set ignores a duplicate callback while the map put replaces its executor.
                // Re-registering one callback therefore keeps a single entry bound to the latest
                // executor.
                CallbackRegistry registry = session.callbacks;
                ((HashSet) registry.entries).add(callback);
                ((ArrayMap) registry.executors).put(callback, executor);
                break;
            }

            case 11: {
                TaskProcessor queue = (TaskProcessor) first;
                Future future = (AsyncResult) second;
                TaskRunner awakeTask = (TaskRunner) third;
                // Defaults to true, so if get() throws InterruptedException or ExecutionException,
                // listeners are told reschedule = true.
                boolean done = true;
                try {
                    // get() blocks until the future completes.
                    done = (Boolean) future.get();
                }
                catch (InterruptedException | ExecutionException ignored) {}
                synchronized (queue.lock) {
                    WorkKey typedTask = Logger2.workKey(awakeTask.spec);
                    String workSpecId = typedTask.id;
                    // Removes the entry only if it still maps to this runner, so a newer runner
                    // registered under the same id is kept.
                    if (queue.find(workSpecId) == awakeTask) {
                        queue.remove(workSpecId);
                    }
                    WorkLog.get().debug(TaskProcessor.TAG, TaskProcessor.class.getSimpleName() + " " + workSpecId + " executed; reschedule = " + done);
                    ArrayList schedulers = queue.listeners;
                    int size = schedulers.size();
                    int index = 0;
                    // Listeners are called in list order while queue.lock is still held.
                    while (index < size) {
                        Object listener = schedulers.get(index);
                        index++;
                        ((ExecutionListener) listener).onExecuted(typedTask, done);
                    }
                }
                break;
            }

            case 12: {
                AudioSourceState delegate = (AudioSourceState) first;
                Executor executor = (Executor) second;
                AudioCallback callback = (AudioCallback) third;
                // Registration only happens in ordinal 0. Ordinals 1 and 2 throw AssertionError,
                // and any other ordinal leaves the fields unchanged without error.
                switch (StringConcat.ordinal(delegate.state))
                {
                case 0:
                    delegate.callbackExecutor = executor;
                    delegate.callback = callback;
                    break;
                case 1:
                case 2:
                    throw new AssertionError("The audio recording callback must be registered before the audio source is started.");
                }
                break;
            }

            case 13: {
                AudioStreamHolder holder = (AudioStreamHolder) first;
                StreamCallback callback = (StreamCallback) second;
                SerialExecutor executor = (SerialExecutor) third;
                RecordingStream stream = holder.stream;
                // Refused while the stream's started flag is set. checkNotReleased runs before any
                // field changes.
                Checks.checkState("AudioStream can not be started when setCallback.", !stream.started.get());
                stream.checkNotReleased();
                stream.callback = callback;
                stream.callbackExecutor = executor;
                // An existing recording callback is unregistered, then the same object is
                // registered again with the new executor. It is only created on the first call,
                // when previous is null.
                RecordingCallback previous = stream.recordingCallback;
                if (previous != null) {
                    stream.audioRecord.unregisterAudioRecordingCallback(previous);
                }
                if (stream.recordingCallback == null) {
                    stream.recordingCallback = new RecordingCallback(stream);
                }
                stream.audioRecord.registerAudioRecordingCallback(executor, stream.recordingCallback);
                break;
            }

            case 14: {
                RequestMonitor monitor = (RequestMonitor) first;
                RequestHandle requestListener = (RequestHandle) second;
                AsyncResult job = (AsyncResult) third;
                // getClass() null-checks the monitor before logging. List.remove drops only the
                // first occurrence of the job, and a job not in the list is ignored.
                monitor.getClass();
                Log.d("RequestMonitor", "RequestListener " + requestListener + " done " + monitor);
                ((List) monitor.pending).remove(job);
                break;
            }

            case 15: {
                EncoderCallback callback = (EncoderCallback) first;
                String message = (String) second;
                Throwable cause = (Throwable) third;
                // Message and cause become one EncodeError for the callback. The four-argument
                // constructor below is the shorthand that builds this branch.
                callback.onError(new EncodeError(message, cause));
                break;
            }

            case 16: {
                CodecEncoder encoder = (CodecEncoder) first;
                ArrayList encodedDataSet = (ArrayList) second;
                Runnable onStopped = (Runnable) third;
                // In state 8 the codec is neither flushed nor stopped, but onStopped and the state
                // handling below still run.
                if (encoder.state != 8) {
                    if (!encodedDataSet.isEmpty()) {
                        Logger2.debug(encoder.tag, "encoded data and input buffers are returned");
                    }
                    // Flush replaces stop only for surface input, when skipFlush is false and the
                    // quirk is absent. flushedAfterStop then suppresses the reset below.
                    if (encoder.input instanceof SurfaceInput && !encoder.skipFlush
                            && DeviceQuirks.all.get(StopCodecAfterSurfaceRemovalCrashMediaServerQuirk.class) == null) {
                        encoder.codec.flush();
                        encoder.flushedAfterStop = true;
                    }
                    else {
                        encoder.codec.stop();
                    }
                }
                onStopped.run();
                // The state is read after onStopped runs, so changes it makes decide between
                // release and restart. Example: state 6 with a flushed surface input skips reset,
                // sets state 1, then starts and pauses.
                int nextState = encoder.state;
                if (nextState == 7) {
                    // State 7 releases the encoder instead of resetting it.
                    encoder.release();
                }
                else {
                    if (!encoder.flushedAfterStop) {
                        encoder.reset();
                    }
                    encoder.setState(1);
                    if (nextState == 5 || nextState == 6) {
                        encoder.start();
                        if (nextState == 6) {
                            encoder.pause();
                        }
                    }
                }
                break;
            }

            case 17: {
                StateObservable observable = (StateObservable) first;
                StateObserver listener = (StateObserver) second;
                Executor executor = (Executor) third;
                Map listeners = observable.observers;
                // Both arguments are null-checked before the put, so nothing is registered with a
                // null. Putting an existing listener replaces its executor.
                listener.getClass();
                executor.getClass();
                listeners.put(listener, executor);
                StateSnapshot contextBuilder = observable.state;
                // The new observer gets the current state at once on its own executor, without
                // waiting for a change.
                executor.execute(new DispatchTask(listener, 19, contextBuilder));
                break;
            }

            case 18: {
                EncoderInput input = (EncoderInput) first;
                Executor executor = (Executor) second;
                EncoderCallback callback = (EncoderCallback) third;
                CodecEncoder encoder = input.encoder;
                // Nothing is posted in state 8. A null callback throws NullPointerException out of
                // run(); only a rejected post is caught and logged.
                if (encoder.state != 8) {
                    try {
                        Objects.requireNonNull(callback);
                        executor.execute(new CallbackTask(callback, 1));
                    } catch (RejectedExecutionException e) {
                        Logger2.error(encoder.tag, "Unable to post to the supplied executor.", e);
                    }
                }
                break;
            }

            case 19: {
                SurfaceViewHost host = (SurfaceViewHost) first;
                SurfaceDemand request = (SurfaceDemand) second;
                CompleteListener callback = (CompleteListener) third;
                SurfaceCallback surfaceCallback = host.surfaceCallback;
                // Any earlier pending request is cancelled before the new one is handled.
                surfaceCallback.cancelPendingRequest();
                // If the callback was detached, the flag is cleared and the new request is
                // declined and completed with null instead of being stored.
                if (surfaceCallback.detached) {
                    surfaceCallback.detached = false;
                    request.decline();
                    request.completion.set(null);
                }
                else {
                    surfaceCallback.request = request;
                    surfaceCallback.completeListener = callback;
                    // The resolution is stored and surfaceSet cleared before trying to complete,
                    // so the attempt uses the new size.
                    Size size = request.resolution;
                    surfaceCallback.resolution = size;
                    surfaceCallback.surfaceSet = false;
                    // When completion fails, the holder is given a fixed size equal to the
                    // request's resolution and completion waits for a new surface.
                    if (!surfaceCallback.tryToComplete()) {
                        Logger2.debug("SurfaceViewImpl", "Wait for new Surface creation.");
                        surfaceCallback.host.surfaceView.getHolder().setFixedSize(size.getWidth(), size.getHeight());
                    }
                }
                break;
            }

            case 20: {
                LiveHolder holder = (LiveHolder) first;
                ValueObserver last = (ValueObserver) second;
                ValueObserver observer = (ValueObserver) third;
                androidx.lifecycle.a0_2 source = (androidx.lifecycle.c0_2) holder.liveData;
                // A non-null previous observer is passed to the source before the new one is
                // added.
                if (last != null) {
                    source.f(last);
                }
                source.getClass();
                androidx.lifecycle.a0_2.a("observeForever");
                androidx.lifecycle.z_2 ownerLifecycle = new androidx.lifecycle.z_2(source, observer);
                EntryMap workspace = source.b;
                // Looks the observer up first. An existing entry keeps its value and the map is
                // left unchanged, so the wrapper built above goes unused.
                MapEntry node = workspace.find(observer);
                Object data = null;
                if (node != null)
                    data = node.value;
                else {
                    // Append the new observer entry at the tail of the linked map.
                    MapEntry container = new MapEntry(observer, ownerLifecycle);
                    // Example: in an empty map, head and tail both become the new entry. With one
                    // entry A, A.next becomes the new entry, its prev is A, and it becomes the
                    // tail.
                    workspace.size++;
                    MapEntry element = workspace.tail;
                    if (element == null) {
                        workspace.head = container;
                        workspace.tail = container;
                    }
                    else {
                        element.next = container;
                        container.prev = element;
                        workspace.tail = container;
                    }
                }
                // Only a newly added observer gets this call; one already present gets none.
                if ((androidx.lifecycle.z_2) data == null)
                    ownerLifecycle.a(true);
                break;
            }

            case 21: {
                Relay relay = (Relay) first;
                Bitmap bitmap = (Bitmap) second;
                TrackFormat model = (TrackFormat) third;
                // The relay's target must be a FrameSink. Bitmap and format are passed through
                // unchanged.
                FrameSink sink = (FrameSink) relay.target;
                sink.onFrame(bitmap, model);
                break;
            }

            default:
            {
                ExportSession exportSession = (ExportSession) first;
                ListBuilder source = (ListBuilder) second;
                ExportError errorCause = (ExportError) third;
                // The item list is built before the branch but only used when the export is not
                // restarted.
                Relay relay = exportSession.relay;
                ParsedMediaItem parsedMediaItem = source.build();
                Exporter exporter = (Exporter) relay.target;
                PendingState pendingState = exporter.pending;
                // Code 7003 with exporter state 1 to 6 restarts the export at position 0 with a
                // fresh ExportState. Any other code, or a state outside 1 to 6, takes the error
                // path instead.
                if (errorCause.code == 7003 &&
                        (exporter.state == 5 || exporter.state == 6 || exporter.state == 1 || exporter.state == 2 ||
                        exporter.state == 3 || exporter.state == 4)) {
                    // Before the restart, progress fields are cleared, the pending state is reset
                    // and set to 6, and the exporter returns to state 0. outputPath must be
                    // non-null or requireNonNull throws.
                    exporter.processedInput = null;
                    exporter.current = null;
                    pendingState.reset();
                    pendingState.state = 6;
                    exporter.state = 0;
                    Composition composition = exporter.composition;
                    composition.getClass();
                    ExportState restart = new ExportState(Objects.requireNonNull(exporter.outputPath), exporter.settings, exporter.request, 0, null, exporter.clock);
                    exporter.start(composition, restart, exporter.request, 0L);
                    break;
                }
                ((ListBuilder) pendingState.items).addAll(parsedMediaItem);
                // Error path: after the built items are appended to the pending list, current is
                // cleared, the error is queued as event 16 and flushed at once, and the exporter
                // returns to state 0.
                exporter.current = null;
                EventQueue events = exporter.events;
                events.queue(-1, new EventTask(exporter, 16, errorCause));
                events.flush();
                exporter.state = 0;
                break;
            }
        }
    }

    // Always builds the encoder error task; the int argument is not used.
    public TaskRunnable(EncoderCallback callback, int ignored, String message, Throwable cause) {
        this.caseId = 15;
        this.first = callback;
        this.second = message;
        this.third = cause;
    }
}
