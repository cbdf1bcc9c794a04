// Stand-in: an R8 lambda group of CameraX; kind 24 is Camera2CameraControlImpl.updateSessionConfigAsync's
// resolver: the control applies its session config and the future completes.
package app.media;

import o4.h_2;
import o4.i_2;

public final class n_2 implements i_2 {
    public final Object a;
    public final int b;

    public n_2(Object a, int b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public Object k(h_2 completer) {
        ((q.l_2) a).updateSessionConfig();
        completer.set(null);
        return "updateSessionConfigAsync";
    }
}
