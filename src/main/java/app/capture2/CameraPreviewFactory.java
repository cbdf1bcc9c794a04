/*
 * Builds a camera preview view for a given Context and starts the camera for it in the background.
 * Under a lock, it reuses a provider future stored in a shared static instance, creating that
 * future on the first call. It then maps the future through a configuration step and registers a
 * CameraStartTask on it. That task receives the recorder, the preview view, the flag, the
 * lifecycle owner and two callbacks wrapping the held states. The view is returned right away, so
 * the camera may not be bound yet when the view first appears.
 */
package app.capture2;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import app.camera.view.PreviewView;
import app.capture.MutableState;
import app.screen.StateResetAction;
import app.screen.StateSetterCallback;

import kotlin.jvm.functions.Function1;

import app.camera.CameraStartTask;
import app.camera.ClipRecorder;

import app.camera.dispatch.r_2;

/**
 * Keeps everything the camera start needs, so it can be handed out as a one-argument function that
 * takes a Context.
 */
public final class CameraPreviewFactory implements Function1 {

    public final ClipRecorder clipRecorder;

    public final LifecycleOwner lifecycleOwner;

    public final boolean flag;

    public final MutableState resetState;

    public final MutableState targetState;

    public CameraPreviewFactory(ClipRecorder clipRecorder, LifecycleOwner lifecycleOwner, boolean z, MutableState mutableState, MutableState mutableState2) {
        this.clipRecorder = clipRecorder;
        this.lifecycleOwner = lifecycleOwner;
        this.flag = z;
        this.resetState = mutableState;
        this.targetState = mutableState2;
    }

    @Override
    public final Object invoke(Object obj) {
        ClipRecorder clipRecorder = this.clipRecorder;
        LifecycleOwner lifecycleOwner = this.lifecycleOwner;
        boolean z = this.flag;
        MutableState resetState = this.resetState;
        MutableState targetState = this.targetState;
        // The argument must be a Context, or the cast throws ClassCastException.
        Context ctx = (Context) obj;
        pa.j_2.e("ctx", ctx);
        PreviewView previewView = new PreviewView(ctx);
        previewView.setScaleType(PreviewView.ScaleType.FILL_CENTER);
        previewView.setImplementationMode(PreviewView.ImplementationMode.PERFORMANCE);
        StateResetAction onReset = new StateResetAction(resetState, 13);
        StateSetterCallback onValue = new StateSetterCallback(targetState, 7);
        clipRecorder.getClass();
        pa.j_2.e("lifecycleOwner", lifecycleOwner);
        // The shared camera provider future is created once and reused
        n0.e_2 provider = n0.e_2.g;
        o4.k_2 providerFuture;
        // The check and the assignment share one lock, so two invocations that run at the same
        // moment cannot each create their own future.
        synchronized (provider.a_3) {
            providerFuture = provider.b;
            if (providerFuture == null) {
                r_2 cameraX = new r_2(ctx);
                providerFuture = ra.a_2.y(new c6.b_2(provider, 6, cameraX));
                provider.b = providerFuture;
            }
        }
        a3.a_2 configure = new a3.a_2(ctx, 20);
        n0.d_2 mapper = new n0.d_2(configure, 0);
        c0.c_2 executor = ra.a_2.u();
        d0.b_2 future = d0.k_2.j(providerFuture, new a8.f_2(mapper, 8), executor);
        // The start task is registered to run when the mapped future completes, so camera binding
        // happens after this method has already returned the view.
        future.a(new CameraStartTask(future, clipRecorder, previewView, z, lifecycleOwner, onReset, onValue), r4.d_2.a(ctx));
        return previewView;
    }
}
