// Stand-in: CameraX camera2.interop.Camera2CameraControl under its renamed name, with the fields its
// option updates (w.a_2, w.b_2) use: a active, b an update pending, d the camera control, e its sequential
// executor, g the completer of the pending update.
package app.media;

public final class w1_2 {
    public boolean a;
    public boolean b;
    public final q.l_2 d;
    public final c0.k_2 e;
    public Object g;

    public w1_2(q.l_2 cameraControl, c0.k_2 executor) {
        d = cameraControl;
        e = executor;
    }
}
