// Stand-in: CameraX video.Recorder.RecordingRecord: one recording's output, listener and audio flag;
// f opens the output file for writing.
package o0;

import android.content.Context;

import androidx.core.util.Consumer;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Executor;

public final class h_2 {
    public final m_2 pending;
    public final Executor executor;
    public final Consumer<Object> listener;
    public final boolean audioEnabled;
    public final long id;
    public File output;

    public h_2(m_2 pending, Executor executor, Consumer listener, boolean audioEnabled, long id) {
        this.pending = pending;
        this.executor = executor;
        this.listener = listener;
        this.audioEnabled = audioEnabled;
        this.id = id;
    }

    /** Checks that the output file can be written before the recording starts. */
    public void f(Context context) throws IOException {
        File file = pending.options.file;
        File parent = file.getAbsoluteFile().getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            throw new IOException("Unable to create the output directory " + parent);
        }
        if (!file.exists() && !file.createNewFile()) {
            throw new IOException("Unable to create the output file " + file);
        }
        output = file;
    }

    /** Hands an event (the recorded duration in seconds, or the error) to the listener on its executor. */
    void send(Object event) {
        executor.execute(() -> listener.accept(event));
    }
}
