/*
 * Runs eight small background tasks as one suspend lambda whose label, fixed at construction,
 * selects the task. A caller builds an instance holding the values that task needs. invoke then
 * calls create to copy those values into a fresh instance bound to the given continuation, and
 * runs invokeSuspend on it with Unit. The tasks call ensureAnalysisRunning for a session, load a
 * portrait bitmap into a state, import a video, swap a launched job into a holder, read a
 * thumbnail, clear a flag for a session without events and detect shooting direction from a frame;
 * label 4 does no work. No branch suspends; each returns its result directly.
 */
package app.analysis.ui;

import support.CoroutineUtils;

import app.analysis.ThumbnailLoader;
import app.capture.MutableState;
import app.capture.MutableValueState;
import app.coroutine.DispatchedSuspendLambda;
import coroutines.BuildersKt;
import app.coroutines.CoroutineScope;
import app.coroutines.Job;
import coroutines.LaunchedCoroutine;
import app.ui3.HighlightComposablesKt;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import suspend.SuspendLambda;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function2;

import net.zaltalio.hoopclip.analysis.FullBodyPortrait;
import net.zaltalio.hoopclip.analysis.TrainingFormAnalyzer;
import net.zaltalio.hoopclip.data.CaptureSession;
import net.zaltalio.hoopclip.data.SessionRepository;
import net.zaltalio.hoopclip.data.ShotEvent;

import jobs.JobHolder;

public final class SessionWorker extends SuspendLambda implements Function2 {
    /**
     * Selects the branch in invoke, create and invokeSuspend; any value above 6 falls to the
     * default branches, and create rebuilds those with label 7.
     */
    public final int label;
    /**
     * Non-final because create sets it after construction for labels 1 and 3, where it holds the
     * invocation argument (a state or a scope) rather than a captured value.
     */
    public Object receiver;
    public final Object argument;

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.label) {
            case 0:
                return ((SessionWorker) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((SessionWorker) create((MutableValueState) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((SessionWorker) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((SessionWorker) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((SessionWorker) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((SessionWorker) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 6:
                return ((SessionWorker) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((SessionWorker) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    public SessionWorker(Object obj, Object obj2, Continuation continuation, int i) {
        super(2, continuation);
        this.label = i;
        this.receiver = obj;
        this.argument = obj2;
    }

    /**
     * Leaves receiver null; for labels 1 and 3, create fills it in afterwards.
     */
    public SessionWorker(Object obj, Continuation continuation, int i) {
        super(2, continuation);
        this.label = i;
        this.argument = obj;
    }

    /**
     * Fixes label 6 and stores the session in argument and the state in receiver, the reverse of
     * the two-value constructor's parameter order.
     */
    public SessionWorker(CaptureSession session, MutableState state, Continuation continuation) {
        super(2, continuation);
        this.label = 6;
        this.argument = session;
        this.receiver = state;
    }

    /**
     * Each label casts its captured values to the types it expects, so a wrong type raises
     * ClassCastException here, before invokeSuspend runs.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.label) {
            case 0:
                return new SessionWorker((SessionRepository) this.receiver, (CaptureSession) this.argument, continuation, 0);
            case 1:
                SessionWorker sessionWorker = new SessionWorker((File) this.argument, continuation, 1);
                sessionWorker.receiver = obj;
                return sessionWorker;
            case 2:
                return new SessionWorker((SessionRepository) this.receiver, (Uri) this.argument, continuation, 2);
            case 3:
                SessionWorker sessionWorker2 = new SessionWorker((JobHolder) this.argument, continuation, 3);
                sessionWorker2.receiver = obj;
                return sessionWorker2;
            case 4:
                return new SessionWorker((MutableState) this.receiver, (MutableState) this.argument, continuation, 4);
            case 5:
                return new SessionWorker((File) this.receiver, (ShotEvent) this.argument, continuation, 5);
            case 6:
                return new SessionWorker((CaptureSession) this.argument, (MutableState) this.receiver, continuation);
            default:
                return new SessionWorker((File) this.receiver, (Context) this.argument, continuation, 7);
        }
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        Object obj;
        Bitmap bitmap = null;
        Object coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Unit unit = Unit.INSTANCE;
        final Object arg = this.argument;
        switch (this.label) {
            case 0:
                CoroutineUtils.throwOnFailure(p1);
                ((SessionRepository) this.receiver).ensureAnalysisRunning(((CaptureSession) arg).getId());
                return unit;
            case 1:
                MutableValueState mutableValueState = (MutableValueState) this.receiver;
                File file = (File) arg;
                CoroutineUtils.throwOnFailure(p1);
                // A null path, a missing file and an undecodable image all end with null being
                // stored, so the state is replaced rather than left holding an earlier bitmap.
                if (file != null) {
                    if (!file.exists()) {
                        file = null;
                    }
                    if (file != null) {
                        Bitmap decodeFile = BitmapFactory.decodeFile(file.getAbsolutePath());
                        if (decodeFile != null) {
                            Bitmap displayImage = FullBodyPortrait.INSTANCE.displayImage(decodeFile);
                            // displayImage may return the decoded bitmap itself or a new one. The
                            // source is recycled only in the second case, since in the first it is
                            // the bitmap about to be stored.
                            if (displayImage != decodeFile) {
                                decodeFile.recycle();
                            }
                            bitmap = displayImage;
                        }
                    }
                }
                mutableValueState.setValue(bitmap);
                return unit;
            case 2:
                CoroutineUtils.throwOnFailure(p1);
                return ((SessionRepository) this.receiver).importVideo((Uri) arg);
            case 3:
                CoroutineUtils.throwOnFailure(p1);
                CoroutineScope coroutineScope = (CoroutineScope) this.receiver;
                JobHolder jobHolder = (JobHolder) arg;
                // The previous job is taken out and the slot emptied before launching, and that
                // previous job is handed to the new coroutine's body.
                Job job = (Job) jobHolder.job.getAndSet(null);
                AtomicReference atomicReference = jobHolder.job;
                LaunchedCoroutine launched = BuildersKt.launch(coroutineScope, null,
                        new DispatchedSuspendLambda(job, jobHolder, null, 26), 3);
                // Store the new job only while the slot is still empty; report whether it was stored
                do {
                    if (atomicReference.compareAndSet(null, launched)) {
                        return true;
                    }
                } while (atomicReference.get() == null);
                return false;
            case 4:
                CoroutineUtils.throwOnFailure(p1);
                return unit;
            case 5:
                CoroutineUtils.throwOnFailure(p1);
                Object obj2 = ThumbnailLoader.lock;
                // Reads the frame at the event's time from the video file, passing 320 as the last
                // argument.
                return ThumbnailLoader.getThumbnail((File) this.receiver, ((ShotEvent) arg).getTEvent(), 320);
            case 6:
                CoroutineUtils.throwOnFailure(p1);
                // Only an empty event list changes the state, setting it to false; a session with
                // events leaves the state as it was.
                if (((CaptureSession) arg).getMakeEvents().isEmpty()) {
                    float f = HighlightComposablesKt.SpacingSmall;
                    ((MutableState) this.receiver).setValue(Boolean.FALSE);
                }
                return unit;
            default:
                CoroutineUtils.throwOnFailure(p1);
                Bitmap decodeFile2 = BitmapFactory.decodeFile(((File) this.receiver).getPath());
                // Without a readable frame, assume shooting toward the right
                if (decodeFile2 == null) {
                    return Boolean.TRUE;
                }
                // A new analyzer is built from the context on each run, and the frame is recycled
                // in finally, so it is released even when the analyzer throws.
                try {
                    obj = Boolean.valueOf(new TrainingFormAnalyzer((Context) arg).shootsTowardRight(decodeFile2));
                } finally {
                    decodeFile2.recycle();
                }
                return obj;
        }
    }
}
