// Stand-in: CameraX video.Recorder under its renamed name, for the host (Robolectric), where no camera
// frames and no MediaCodec encoder exist. The fields keep the names ClipRecorder reads (g lock, n last
// recording id, i state, m pending and l active record, d sequential executor, B media spec). Once a
// recording is active it makes plain frames (mid-grey, 320x180, 30 per second of wall time) and writes
// them with JCodec's H.264 encoder into the recording's output file; stopping finishes the MP4 and
// reports the recorded duration in seconds to the recording's listener. No audio is recorded.
package o0;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.jcodec.api.SequenceEncoder;
import org.jcodec.common.io.NIOUtils;
import org.jcodec.common.io.SeekableByteChannel;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Picture;
import org.jcodec.common.model.Rational;

public class b0_2 {
    public static final int FPS = 30;
    public static final int WIDTH = 320;
    public static final int HEIGHT = 180;

    public final Object g = new Object();
    public long n;
    public a0_2 i = a0_2.CONFIGURING;
    public h_2 m;
    public h_2 l;
    public final ExecutorService d = Executors.newSingleThreadExecutor();
    public final e_2 B = new e_2();
    private volatile boolean stopRequested;

    public void B(a0_2 state) {
        i = state;
    }

    /** The current value of an observable (here the media spec itself). */
    public static Object l(Object observable) {
        return observable;
    }

    /** Bound to a camera: the recorder becomes idle, and a recording asked for meanwhile starts. */
    public void attach() {
        synchronized (g) {
            if (i == a0_2.CONFIGURING) {
                i = m != null ? a0_2.PENDING_RECORDING : a0_2.IDLING;
            }
        }
        d.execute(new q_2(this, 0));
    }

    /** Unbound from its camera: an active recording is stopped. */
    public void detach() {
        h_2 active = l;
        if (active != null) {
            stop(active.id);
        }
    }

    /** Ends a recording that failed to start: the listener gets the error. */
    public void j(h_2 record, int error, Throwable cause) {
        record.send(cause != null ? cause : new IllegalStateException("Recording error " + error));
    }

    void startPending() {
        h_2 record;
        synchronized (g) {
            if (m == null || i == a0_2.CONFIGURING) {
                return;
            }
            record = m;
            m = null;
            l = record;
            stopRequested = false;
            i = a0_2.RECORDING;
        }
        Thread writer = new Thread(() -> write(record), "recorder-standin");
        writer.setDaemon(true);
        writer.start();
    }

    void stop(long id) {
        synchronized (g) {
            if (l != null && l.id == id) {
                stopRequested = true;
                i = a0_2.STOPPING;
            } else if (m != null && m.id == id) {
                m = null;
                i = a0_2.IDLING;
            }
        }
    }

    private void write(h_2 record) {
        File file = record.output != null ? record.output : record.pending.options.file;
        long start = System.nanoTime();
        int frames = 0;
        Object result;
        try (SeekableByteChannel channel = NIOUtils.writableChannel(file)) {
            SequenceEncoder encoder = SequenceEncoder.createWithFps(channel, Rational.R(FPS, 1));
            // Zero in every channel is mid-grey in JCodec's signed RGB.
            Picture plain = Picture.create(WIDTH, HEIGHT, ColorSpace.RGB);
            boolean last = false;
            while (!last) {
                last = stopRequested;
                long due = (System.nanoTime() - start) * FPS / 1_000_000_000L;
                for (; frames < Math.max(due, 1); frames++) {
                    encoder.encodeNativeFrame(plain);
                }
                if (!last) {
                    Thread.sleep(10);
                }
            }
            encoder.finish();
            result = frames / (double) FPS;
        } catch (Exception e) {
            result = e;
        }
        synchronized (g) {
            l = null;
            i = result instanceof Exception ? a0_2.ERROR : a0_2.IDLING;
        }
        record.send(result);
    }
}
