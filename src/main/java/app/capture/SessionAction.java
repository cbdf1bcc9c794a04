/*
 * Packs many small UI callbacks into one Function0. kind chooses the behaviour, and target, value
 * and extra are cast to the three operands that kind expects. Kind 0 runs a block with the
 * composer's snapshot, scope and slot state swapped out. Kind 1 builds a list of stack-trace
 * frames. The remaining kinds update repositories or mutable state, or open a screen, after
 * gestures and clicks. The four-argument constructor accepts any kind but leaves block null, and
 * only kind 0 reads block.
 */
package app.capture;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.changes.Lookup;
import app.changes.Scope;
import app.changes.Snapshot;
import app.camera.ClipRecorder;
import app.collections.CollectionOps;
import kotlin.Unit;
import app.reflect.FloatHolder;
import app.table.SlotTable;
import app.tooling.StackTraces;
import runtime.slots.StackTraceFrame;
import app.update.UpdateChecker;
import app.util.CoroutineUtils;
import net.zaltalio.hoopclip.data.CaptureSession;
import net.zaltalio.hoopclip.data.SessionRepository;
import net.zaltalio.hoopclip.data.ShotEvent;
import net.zaltalio.hoopclip.data.TrainingRepository;
import net.zaltalio.hoopclip.data.TrainingSession;
import app.capture.flow.CaptureScreenKt;
import app.analysis.Segment;
import app.analysis.PlayerViewModel;
import app.ui2.SessionScreensKt;
import ui.text.TextStyle;
import ui.unit.Metrics;

public final class SessionAction implements Function0 {
    public final Object target;
    public final Object value;
    public final Object extra;
    public final CaptureClock block;
    public final int kind;

    /**
     * This constructor always produces kind 0; invoke runs block as its body.
     */
    public SessionAction(Composer composer, Snapshot snapshot, ScopeRecord scope, final CaptureClock block) {
        this.kind = 0;
        this.target = composer;
        this.value = snapshot;
        this.extra = scope;
        this.block = block;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) this.target;
                Snapshot snapshot = (Snapshot)this.value;
                ScopeRecord scope = (ScopeRecord)this.extra;
                Scope scope2 = composer.snapshots;
                Snapshot snapshot2 = scope2.current;
                // Installs the given snapshot as current. If anything below throws, the outer
                // catch puts the earlier snapshot back before rethrowing.
                try {
                    scope2.current = snapshot;
                    ScopeRecord scope3 = composer.currentScope;
                    int[] iArr = composer.stack;
                    SlotTable slotTable = composer.table;
                    // stack and table are nulled while the block runs. They are restored together
                    // with currentScope afterwards, on both a normal return and a throw.
                    composer.stack = null;
                    composer.table = null;
                    try {
                        composer.currentScope = scope;
                        try {
                            boolean zEnabled = scope2.enabled;
                            try {
                                // Disables scope2 while the block runs; the finally restores the
                                // earlier flag even if the block throws.
                                scope2.enabled = false;
                                return this.block.invoke();
                            } finally {
                                scope2.enabled = zEnabled;
                            }
                        } finally {
                            composer.currentScope = scope3;
                            composer.stack = iArr;
                            composer.table = slotTable;
                        }
                    } catch (Throwable th) {
                        composer.currentScope = scope3;
                        composer.stack = iArr;
                        composer.table = slotTable;
                        throw th;
                    }
                } catch (Throwable th2) {
                    scope2.current = snapshot2;
                    throw th2;
                }
            case 1:
                CaptureFlow flow = (CaptureFlow) this.target;
                SlotCursor cursor = (SlotCursor) this.value;
                Lookup lookup = (Lookup) this.extra;
                // When a flow is given, the cursor first moves to it, using a position relative to
                // cursor.base.
                if (flow != null) {
                    cursor.seek(cursor.indexOf(flow) - cursor.base);
                }
                List list = StackTraces.query(cursor, null, cursor.base, null);
                StackTraceFrame firstFrame = (StackTraceFrame) CollectionOps.firstOrNull(list);
                // The group offset of the first queried frame selects which frames lookup
                // supplies; if no frame was found, numValueOf stays null.
                Integer numValueOf = firstFrame != null ? firstFrame.groupOffset : null;
                List frames = lookup.framesFor(numValueOf);
                // When both exist, the head of lookup's frames is replaced by a new frame that
                // holds only the group offset, and the rest of the frames follow it.
                if (numValueOf != null && !frames.isEmpty()) {
                    StackTraceFrame headFrame = (StackTraceFrame) CollectionOps.first(frames);
                    List listDrop = CollectionOps.drop(frames, 1);
                    headFrame.getClass();
                    frames = CollectionOps.plus(CoroutineUtils.wrap(new StackTraceFrame(null, numValueOf)), listDrop);
                }
                // The result lists the queried frames first, then the lookup frames.
                return CollectionOps.plus(list, frames);
            case 2:
                SessionRepository sessionRepository = (SessionRepository) this.target;
                String str = (String) this.value;
                MutableState mutableState = (MutableState) this.extra;
                // Moves the session's analysis to the background before clearing the state.
                sessionRepository.moveAnalysisToBackground(str);
                mutableState.setValue(null);
                return unit;
            case 3:
                SessionRepository sessionRepository2 = (SessionRepository) this.target;
                CaptureSession captureSession = (CaptureSession) this.value;
                ClipRecorder clipRecorder = (ClipRecorder) this.extra;
                // The recorder's offsetSeconds is passed twice, as both the second and third
                // arguments.
                sessionRepository2.mark(captureSession.getId(), clipRecorder.offsetSeconds, clipRecorder.offsetSeconds);
                return unit;
            case 4:
                SessionRepository sessionRepository3 = (SessionRepository) this.target;
                Function1 function1 = (Function1) this.value;
                // The state is set to false before recording starts, and the callback receives the
                // id of the session that startRecording returns.
                CaptureScreenKt.updateState((MutableState) this.extra, false);
                function1.invoke(sessionRepository3.startRecording().getId());
                return unit;
            case 5:
                FloatHolder floatHolder = (FloatHolder) this.target;
                ReadableState mutableState2 = (MutableState) this.value;
                ReadableState mutableState3 = (MutableState) this.extra;
                // Example: a value of -60 passes the 48 threshold and calls the function in the
                // first state, 60 calls the function in the second, and 30 calls neither. A null
                // function is skipped.
                if (Math.abs(floatHolder.value) > 48.0f) {
                    if (floatHolder.value < 0.0f) {
                        Function0 function0 = (Function0) mutableState2.getValue();
                        if (function0 != null) {
                            function0.invoke();
                        }
                    } else {
                        Function0 function02 = (Function0) mutableState3.getValue();
                        if (function02 != null) {
                            function02.invoke();
                        }
                    }
                }
                return unit;
            case 6:
                FloatHolder floatHolder2 = (FloatHolder) this.target;
                Metrics metrics = (Metrics) this.value;
                Function1 function12 = (Function1) this.extra;
                // The threshold scales: with a scale of 2 it is 96, so -100 sends 1 and 100 sends
                // -1 to the callback.
                if (Math.abs(floatHolder2.value) > metrics.getScale() * 48) {
                    function12.invoke(Integer.valueOf(floatHolder2.value < 0.0f ? 1 : -1));
                }
                return unit;
            case 7:
                CaptureSession captureSession2 = (CaptureSession) this.target;
                DoubleValue seeker = (DoubleValue) this.value;
                MutableState mutableState4 = (MutableState) this.extra;
                // Seeks to half the duration, never below zero: a duration of 10 gives 5.0 and a
                // negative one gives 0.0. The flag is set true afterwards.
                double duration = captureSession2.getDuration() / 2;
                if (duration < 0.0d) {
                    duration = 0.0d;
                }
                seeker.setDoubleValue(duration);
                mutableState4.setValue(Boolean.TRUE);
                return unit;
            case 8:
                PlayerViewModel playerViewModel = (PlayerViewModel) this.target;
                MutableState mutableState5 = (MutableState) this.value;
                MutableState mutableState6 = (MutableState) this.extra;
                // The flag is cleared first, then the second state receives the chosen id.
                mutableState5.setValue(Boolean.FALSE);
                List targets = playerViewModel.getTargets();
                // Stores the id of the target at the current index, or null when the index is
                // outside the targets.
                Segment playerTarget = (Segment) kotlin.collections.CollectionsKt.getOrNull(targets, playerViewModel.indexState.i());
                mutableState6.setValue(playerTarget != null ? playerTarget.id : null);
                return unit;
            case 9:
                ShotEvent shotEvent = (ShotEvent) this.target;
                MutableState mutableState7 = (MutableState) this.value;
                MutableState mutableState8 = (MutableState) this.extra;
                mutableState7.setValue(null);
                mutableState8.setValue(shotEvent);
                return unit;
            case 10:
                Context context = (Context) this.target;
                ReadableState mutableState9 = (MutableState) this.value;
                MutableState mutableState10 = (MutableState) this.extra;
                // The URL is read and the state cleared before the launch, so the state ends up
                // null whatever startActivity does.
                String str2 = (String) mutableState9.getValue();
                mutableState10.setValue(null);
                if (str2 != null) {
                    List list2 = UpdateChecker.UPDATE_URLS;
                    // A null URL only clears the state; any other URL is opened with a browsable
                    // VIEW intent from the given Android context.
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(str2));
                    intent.addCategory("android.intent.category.BROWSABLE");
                    intent.setFlags(268435456);
                    context.startActivity(intent);
                }
                return unit;
            default:
                // Every kind from 11 up, and any negative kind, ends up here.
                TrainingRepository trainingRepository = (TrainingRepository) this.target;
                TrainingSession trainingSession = (TrainingSession)this.value;
                MutableState mutableState11 = (MutableState)this.extra;
                trainingRepository.delete(trainingSession);
                // The state is cleared only after delete returns, so if delete throws, the state
                // keeps its value.
                mutableState11.setValue(null);
                return unit;
        }
    }

    /**
     * Leaves block null, so this constructor fits every kind except 0.
     */
    public SessionAction(final Object obj, final Object obj2, final Object obj3, final int i) {
        this.kind = i;
        this.target = obj;
        this.value = obj2;
        this.extra = obj3;
        this.block = null;
    }
}
