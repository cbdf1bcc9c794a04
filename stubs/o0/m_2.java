// Stand-in: CameraX video.PendingRecording: the output options a recording will write to.
package o0;

public final class m_2 {
    public final d_2 options;

    public m_2(d_2 options) {
        this.options = options;
    }
}
