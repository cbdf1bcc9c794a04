// Stand-in: the analysis use case's image-reader hookup: the listener that gets each frame and the
// executor it runs on, guarded by lock.
package app.camera.dispatch;

import java.util.concurrent.Executor;

import app.adapters.ListenerAdapter;

public final class CaptureSession {
    public final Object lock = new Object();
    public ListenerAdapter listener;
    public Executor executor;
}
