/*
 * Runs one of five coroutine bodies, chosen by step, over three untyped slots whose meaning
 * depends on the constructor used. Step 0 restarts interrupted and pending work in both
 * repositories when a flag state holds true. Step 1 passes a session id to a callback once the
 * checked session is READY with full progress, and step 2 starts two e0_2 launches in the scope it
 * was created with. Step 3 copies a video file into the shared Movies collection through
 * MediaStore, and step 4 imports a video into the training repository. invoke always builds a
 * fresh copy through create; steps 2 and 4 return their body's result, and the others return Unit.
 */
package app.screen;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import ba.Unit;

import app.capture.g1_2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import ha.SuspendLambda;

import i3.d0_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import net.zaltalio.hoopclip.data.CaptureSession;
import net.zaltalio.hoopclip.data.SessionRepository;
import net.zaltalio.hoopclip.data.SessionStatus;
import net.zaltalio.hoopclip.data.TrainingCameraAngle;
import net.zaltalio.hoopclip.data.TrainingRepository;

import app.input.e0_2;
import app.input.y0_2;

import app.coroutines.CoroutineScope;
import app.coroutines.CoroutineStart;
import app.coroutines.v;

/**
 * Slot use per step: value holds a SessionRepository, CaptureSession, scope, Context or Uri.
 * repository holds a TrainingRepository, Function1, d0_2, File or TrainingRepository. angle holds
 * a flag state, CaptureSession, y0_2, display name or TrainingCameraAngle.
 */
public final class MediaSaveCoroutine extends SuspendLambda implements Function2 {
    public Object value;
    public final Object repository;
    public final Object angle;
    public final int step;

    /**
     * Step 2 leaves value unset here; create fills it with the scope object.
     */
    public MediaSaveCoroutine(d0_2 progress, y0_2 source, Continuation c) {
        super(2, c);
        this.step = 2;
        this.repository = progress;
        this.angle = source;
    }

    /**
     * Shared by steps 0, 1 and 3, which pass their step number in kind.
     */
    public MediaSaveCoroutine(Object ownerArg0, Object ownerArg1, Object ownerArg2, Continuation c, int kind) {
        super(2, c);
        this.step = kind;
        this.value = ownerArg0;
        this.repository = ownerArg1;
        this.angle = ownerArg2;
    }

    public MediaSaveCoroutine(TrainingRepository repository, Uri uri, TrainingCameraAngle angle, Continuation c) {
        super(2, c);
        this.step = 4;
        this.repository = repository;
        this.value = uri;
        this.angle = angle;
    }

    @Override
    public final Continuation create(Object obj, Continuation c) {
        switch (step) {
            case 0:
                // Steps other than 2 ignore obj, because their slots already carry the data they
                // need.
                return new MediaSaveCoroutine((SessionRepository) value, (TrainingRepository) repository, (g1_2) angle, c, 0);
            case 1:
                return new MediaSaveCoroutine((CaptureSession) value, (Function1) repository, (CaptureSession) angle, c, 1);
            case 2:
            {
                MediaSaveCoroutine b = new MediaSaveCoroutine((d0_2) repository, (y0_2) angle, c);
                b.value = obj;
                return b;
            }
            case 3:
                return new MediaSaveCoroutine((Context) value, (File) repository, (String) angle, c, 3);
            default:
                return new MediaSaveCoroutine((TrainingRepository) repository, (Uri) value, (TrainingCameraAngle) angle, c);
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int currentStep = this.step;
        CoroutineScope scope = (CoroutineScope) p1;
        Continuation c = (Continuation) p2;
        switch (currentStep) {
            case 0:
            {
                MediaSaveCoroutine p = (MediaSaveCoroutine) create(scope, c);
                Unit u = Unit.a;
                p.invokeSuspend(u);
                return u;
            }
            case 1:
            {
                MediaSaveCoroutine p = (MediaSaveCoroutine) create(scope, c);
                Unit u = Unit.a;
                p.invokeSuspend(u);
                return u;
            }
            // Steps 2 and 4 hand back the body's return value. For step 2 that is the second
            // launch result, and for step 4 the importVideo result.
            case 2:
            {
                return ((MediaSaveCoroutine) create(scope, c)).invokeSuspend(Unit.a);
            }
            case 3:
            {
                MediaSaveCoroutine p = (MediaSaveCoroutine) create(scope, c);
                Unit u = Unit.a;
                p.invokeSuspend(u);
                return u;
            }
            default:
                return ((MediaSaveCoroutine) create(scope, c)).invokeSuspend(Unit.a);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            int currentStep = step;
            Unit u = Unit.a;
            Object angleObj = angle;
            Object repositoryObj = repository;
            switch (currentStep) {
                case 0:
                {
                    SessionRepository sessionRepo = (SessionRepository) value;
                    CoroutineSingletons c = CoroutineSingletons.COROUTINE_SUSPENDED;
                    a.a_2.X(result);
                    if (((Boolean) ((g1_2) angleObj).getValue()).booleanValue()) {
                        // Interrupted work is recovered before pending analysis is resumed, and
                        // the session repository goes before the training repository.
                        sessionRepo.recoverInterruptedWork();
                        sessionRepo.resumePendingAnalysis();
                        ((TrainingRepository) repositoryObj).resumePendingAnalysis();
                    }
                    return u;
                }
                case 1:
                {
                    CoroutineSingletons c = CoroutineSingletons.COROUTINE_SUSPENDED;
                    a.a_2.X(result);
                    CaptureSession captureSession = (CaptureSession) value;
                    // Both conditions must hold. A READY session at 0.99 progress does not fire
                    // the callback, and neither does progress of 1.0 with another status. Status
                    // and progress come from value, while the id passed comes from angle.
                    if (captureSession.getStatus() == SessionStatus.READY && captureSession.getAnalysisProgress() >= 1.0D) {
                        ((Function1) repositoryObj).invoke(((CaptureSession) angleObj).getId());
                    }
                    return u;
                }
                case 2:
                {
                    CoroutineSingletons c = CoroutineSingletons.COROUTINE_SUSPENDED;
                    a.a_2.X(result);
                    CoroutineScope scope = (CoroutineScope) value;
                    CoroutineStart mode = CoroutineStart.DEFAULT;
                    d0_2 progress;
                    y0_2 source;
                    // Both launches share the same progress and source objects and differ only in
                    // the last e0_2 argument, 1 then 2. The first is started before the second.
                    v.o(scope, null, new e0_2(progress = (d0_2) repositoryObj, source = (y0_2) angleObj, null, 1), 1);
                    return v.o(scope, null, new e0_2(progress, source, null, 2), 1);
                }
                case 3:
                {
                    CoroutineSingletons c = CoroutineSingletons.COROUTINE_SUSPENDED;
                    a.a_2.X(result);
                    Context context = (Context) value;
                    File file = (File) repositoryObj;
                    String displayName = (String) angleObj;
                    pa.j_2.e("context", context);
                    pa.j_2.e("file", file);
                    pa.j_2.e("displayName", displayName);
                    // The entry stays pending until the copy is complete.
                    ContentValues values = new ContentValues();
                    values.put("_display_name", displayName);
                    values.put("mime_type", "video/mp4");
                    // Places the entry in a fixed subfolder of the shared Movies directory under
                    // the given display name, typed as MP4 video.
                    values.put("relative_path", Environment.DIRECTORY_MOVIES + "/我要灌篮");
                    values.put("is_pending", 1);
                    ContentResolver resolver = context.getContentResolver();
                    Uri uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                    // A null insert result or a null output stream ends this step with
                    // IllegalStateException before any bytes are copied.
                    if (uri == null) {
                        throw new IllegalStateException("无法写入相册。");
                    }
                    OutputStream output = resolver.openOutputStream(uri);
                    if (output == null) {
                        throw new IllegalStateException("无法写入相册。");
                    }
                    {
                        Throwable outer = null;
                        try {
                            FileInputStream input = null;
                            {
                                Throwable inner = null;
                                try {
                                    FileInputStream stream = new FileInputStream(file);
                                    input = stream;
                                    try {
                                        // The copy runs inside nested handlers. y8.f_2.h first
                                        // gets the input stream with any copy error, then the
                                        // output stream with any error so far, so input is handled
                                        // before output.
                                        x.c_2.H(stream, output);
                                    } catch (Throwable error) {
                                        inner = error;
                                        throw error;
                                    } finally {
                                        try {
                                            y8.f_2.h(input, inner);
                                        } catch (Throwable thrown) {
                                            throw thrown;
                                        }
                                    }
                                } catch (Throwable error) {
                                    outer = error;
                                    throw error;
                                } finally {
                                    y8.f_2.h(output, outer);
                                }
                            }
                            // Clearing first makes the update send only is_pending = 0, not the
                            // name, type and path again. This runs only when the copy and both
                            // y8.f_2.h calls finish without throwing.
                            values.clear();
                            values.put("is_pending", 0);
                            resolver.update(uri, values, null, null);
                            return u;
                        } catch (Throwable error) {
                            throw error;
                        }
                    }
                }
                default:
                {
                    CoroutineSingletons c = CoroutineSingletons.COROUTINE_SUSPENDED;
                    a.a_2.X(result);
                    // The importVideo result is returned as it is, and invoke passes it on to its
                    // caller.
                    return ((TrainingRepository) repositoryObj).importVideo((Uri) value, (TrainingCameraAngle) angleObj);
                }
            }
        } catch (Throwable undeclared) {
            // Every throwable, checked or not, leaves unchanged. rethrowUnchecked never returns,
            // so the throw here is never reached and only ends the method.
            throw rethrowUnchecked(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
