/*
 * A Runnable that carries a type code, a target object and one int argument, so one class can
 * stand in for many small callbacks posted to handlers or executors. run switches on type, casts
 * target to the class that type expects and applies argument to it. The types cover audio focus
 * changes (0), player events (1), video source state (3), result callbacks (4), camera surface
 * cleanup (5), audio buffer sizing (6), index changes (7), plain int consumers (8) and, for any
 * other type, decoder input frames. A type must be paired with a target of the class its branch
 * expects, or run throws ClassCastException.
 */
package app.media2;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.concurrent.Future;
import java.util.function.IntConsumer;

import analytics.EventDispatcher;
import app.camera.dispatch.Logger2;
import app.capture.OffsetNodeApplier;
import app.media.EventCallback;
import audio.BufferedAudioStream;
import camerasession.PendingSurfaces;
import camerasession.StringConcat;
import encoding.DecoderInput;
import encoding.Encoder;
import imaging.DeferrableSurface;
import imaging.ResultCallback;
import net.zaltalio.hoopclip.analysis.AnalysisForegroundService;
import net.zaltalio.hoopclip.analysis.AnalysisUtils;
import recording.PendingStop;
import recording.RecordingRequest;
import recording.VideoEncoder;

public final class DeferredTask implements Runnable {

    public final int type;
    public final Object target;
    public final int argument;

    public DeferredTask(int argument, int type, Object target) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    public DeferredTask(PlayerSession playerSession, int windowIndex, boolean resetPosition) {
        this.type = 1;
        this.target = playerSession;
        this.argument = windowIndex;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                AudioFocusListener listener = (AudioFocusListener) this.target;
                int focusChange = this.argument;
                StateStringHelper helper = listener.manager;
                // Focus codes follow AudioManager. -3, a transient loss that may duck, sets state
                // 4. -2, a transient loss, notifies with 0 and then sets state 3. -1, a permanent
                // loss, notifies with -1, abandons focus and sets state 1. 1, a gain, sets state 2
                // and then notifies with 1. Any other value is only logged.
                if (focusChange != -3 && focusChange != -2) {
                    if (focusChange != -1) {
                        if (focusChange == 1) {
                            helper.setState(2);
                            FocusCallback callback = helper.focusCallback;
                            if (callback != null) {
                                callback.controller.notifyFocus(1, callback.controller.getCurrentState(), 1);
                            }
                        } else {
                            AnalysisUtils.logWithValue("Unknown focus change type: ", focusChange, "AudioFocusManager");
                        }
                    } else {
                        // The callback runs before abandon and setState(1), so nothing in the
                        // helper has changed yet when it is notified; on gain the order is
                        // reversed.
                        FocusCallback callback = helper.focusCallback;
                        if (callback != null) {
                            callback.controller.notifyFocus(-1, callback.controller.getCurrentState(), 2);
                        }
                        helper.abandon();
                        helper.setState(1);
                    }
                } else if (focusChange != -2) {
                    helper.setState(4);
                } else {
                    FocusCallback callback = helper.focusCallback;
                    if (callback != null) {
                        callback.controller.notifyFocus(0, callback.controller.getCurrentState(), 1);
                    }
                    helper.setState(3);
                }
                break;
            case 1:
                PlayerSession session = (PlayerSession) this.target;
                int windowIndex = this.argument;
                EventDispatcher dispatcher = session.eventDispatcher;
                int holderIndex = session.holders[windowIndex].index;
                // Sends event 1033 at the dispatcher's current event index, with an EventCallback
                // built from 23.
                dispatcher.sendEvent(dispatcher.getEventIndex(), 1033, new EventCallback(23));
                break;
            case 2:
                // companion method invoked without an instance
                ((AnalysisForegroundService.Companion) null).updatePercent((AnalysisForegroundService) this.target, this.argument);
                break;
            case 3:
                VideoEncoder encoder = (VideoEncoder) this.target;
                int newState = this.argument;
                // The new state is stored before the comparison, so a repeated state only logs and
                // changes nothing else.
                int oldState = encoder.sourceState;
                encoder.sourceState = newState;
                if (oldState == newState) {
                    Logger2.debug("Recorder", "Video source transitions to the same state: ".concat(AnalysisUtils.describeState(newState)));
                    break;
                } else {
                    Logger2.debug("Recorder", "Video source has transitioned to state: ".concat(AnalysisUtils.describeState(newState)));
                    // State 3 with no pending restart cancels any pending stop (only once, and
                    // without interrupting a running future) and stops the encoder. With a pending
                    // restart it instead sets restartRequested and re-dispatches the pending
                    // request with code 4.
                    if (newState == 3) {
                        if (encoder.pendingRestart == null) {
                            PendingStop pendingStop = encoder.pendingStop;
                            if (pendingStop != null) {
                                if (! pendingStop.cancelled) {
                                    pendingStop.cancelled = true;
                                    Future future = pendingStop.future;
                                    if (future != null) {
                                        future.cancel(false);
                                        pendingStop.future = null;
                                    }
                                }
                                // The pending stop is cleared even when it had already been
                                // cancelled.
                                encoder.pendingStop = null;
                            }
                            encoder.stopEncoder(false);
                        } else {
                            encoder.restartRequested = true;
                            RecordingRequest pendingRequest = encoder.pendingRequest;
                            if (pendingRequest != null) {
                                encoder.dispatch(pendingRequest, 4, null);
                            }
                        }
                    } else if (newState == 2) {
                        Future future = encoder.restartFuture;
                        // cancel(false) returns true only if the restart had not already completed
                        // or been cancelled, so the encoder is released only when this call
                        // actually stopped the restart.
                        if (future != null && future.cancel(false)) {
                            Encoder codec = encoder.encoder;
                            if (codec != null) {
                                VideoEncoder.releaseEncoder(codec);
                            }
                        }
                    }
                }
                break;
            case 4:
                ((ResultCallback) this.target).onResult(this.argument);
                break;
            case 5:
                for (PendingSurfaces pendingSurfaces : (LinkedHashSet<PendingSurfaces>) this.target) {
                    // Only argument 5 triggers cleanup. For each active PendingSurfaces that has a
                    // surface list, it closes the list with a reason and releases every surface
                    // while holding that object's lock. Other arguments only dereference each
                    // element.
                    if (this.argument == 5) {
                        synchronized (pendingSurfaces.lock) {
                            if (pendingSurfaces.isActive() && pendingSurfaces.surfaces != null) {
                                pendingSurfaces.closeWithReason("Close DeferrableSurfaces for CameraDevice error.");
                                ArrayList surfaces = pendingSurfaces.surfaces;
                                int size = surfaces.size();
                                int index = 0;
                                while (index < size) {
                                    Object surface = surfaces.get(index);
                                    index++;
                                    ((DeferrableSurface) surface).release();
                                }
                            }
                        }
                    } else {
                        pendingSurfaces.getClass();
                    }
                }
                break;
            case 6:
                BufferedAudioStream stream = (BufferedAudioStream) this.target;
                int newBufferSize = this.argument;
                int oldBufferSize = stream.bufferSize;
                if (oldBufferSize != newBufferSize) {
                    int frameSize = stream.frameSize;
                    // Rounds down to a whole number of frames: a frameSize of 4 and 1030 give
                    // 1028. The comparison uses the unrounded value, so 1030 against a stored 1028
                    // still logs "1028 to 1028". A frameSize of 0 throws ArithmeticException.
                    stream.bufferSize = (newBufferSize / frameSize) * frameSize;
                    Logger2.debug("BufferedAudioStream", "Update buffer size from " + oldBufferSize + " to " + stream.bufferSize);
                }
                break;
            case 7:
                ((OffsetNodeApplier) this.target).onIndexChanged(this.argument);
                break;
            case 8:
                ((IntConsumer) this.target).accept(this.argument);
                break;
            default:
                DecoderInput decoderInput = (DecoderInput) this.target;
                int inputIndex = this.argument;
                Encoder codec = decoderInput.encoder;
                // Frames that arrive after a reset are logged and dropped without touching the
                // codec's input queue.
                if (decoderInput.reset) {
                    Logger2.info(codec.tag, "Receives input frame after codec is reset.");
                } else {
                    // State kinds 1 through 6 queue the input index and drain the codec at once.
                    // Kinds 0, 7 and 8 drop the frame silently, and any other kind throws
                    // IllegalStateException naming the state.
                    switch (StringConcat.getStateKind(codec.state)) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                            codec.inputQueue.offer(inputIndex);
                            codec.drain();
                            return;
                        case 7:
                        case 8:
                            return;
                        case 0:
                            return;
                        default:
                            throw new IllegalStateException("Unknown state: ".concat(AnalysisUtils.describeCodecState(codec.state)));
                    }
                }
                break;
        }
    }
}
