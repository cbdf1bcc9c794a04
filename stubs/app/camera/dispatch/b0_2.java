// Stand-in: CameraX core.ImageAnalysis under its renamed name, fed by the host camera stand-in: while
// bound and active it hands plain frames (mid-grey, 320x180, up to 30 a second, the next one only after
// the last was closed) to the listener of its session on the session's executor. y sets the target
// rotation, c is the resolution, h the stream config for a resolution (o.T holds the current one), C
// clears the analyzer.
package app.camera.dispatch;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Size;

public class b0_2 {
    public static final class Config {
        public Object T;
    }

    public static final Size FRAME_SIZE = new Size(320, 180);

    public final Config o = new Config();
    public final Object lock = new Object();
    public final CaptureSession session = new CaptureSession();
    public Object callback;
    public int state;
    public int targetRotation = -1;
    private volatile Thread camera;

    public boolean y(int rotation) {
        if (rotation == targetRotation) {
            return false;
        }
        targetRotation = rotation;
        return true;
    }

    public Size c() {
        return camera != null ? FRAME_SIZE : null;
    }

    public Object h(Size resolution, boolean stabilization) {
        return resolution;
    }

    /** Marks the use case active (frames flow once it is bound). */
    public void start() {
        state = 1;
    }

    /** Clears the analyzer and stops delivery. */
    public void C() {
        synchronized (lock) {
            synchronized (session.lock) {
                session.listener = null;
                session.executor = null;
            }
            callback = null;
            state = 0;
        }
    }

    public void reset() {
        C();
        detach();
    }

    /** Bound to the camera: frames start. */
    public void attach() {
        Thread thread = new Thread(this::deliver, "analysis-standin");
        thread.setDaemon(true);
        camera = thread;
        thread.start();
    }

    /** Unbound: frames stop. */
    public void detach() {
        camera = null;
    }

    private void deliver() {
        Thread self = Thread.currentThread();
        e1_2 last = null;
        try {
            while (camera == self) {
                Thread.sleep(1000 / 30);
                if (last != null && !last.closed) {
                    continue;
                }
                app.adapters.ListenerAdapter listener;
                java.util.concurrent.Executor executor;
                synchronized (session.lock) {
                    listener = session.listener;
                    executor = session.executor;
                }
                if (state != 1 || listener == null || executor == null) {
                    continue;
                }
                Bitmap bitmap = Bitmap.createBitmap(FRAME_SIZE.getWidth(), FRAME_SIZE.getHeight(), Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.rgb(128, 128, 128));
                e1_2 frame = new e1_2(bitmap, 0);
                last = frame;
                executor.execute(() -> listener.accept(frame));
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
