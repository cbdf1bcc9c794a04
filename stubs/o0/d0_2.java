// Stand-in: CameraX video.Recording: close stops the recording it stands for.
package o0;

public final class d0_2 implements AutoCloseable {
    public final b0_2 recorder;
    public final long id;
    public final m_2 pending;
    public final boolean failed;

    public d0_2(b0_2 recorder, long id, m_2 pending, boolean failed) {
        this.recorder = recorder;
        this.id = id;
        this.pending = pending;
        this.failed = failed;
    }

    @Override
    public void close() {
        if (!failed) {
            recorder.stop(id);
        }
    }
}
