// Stand-in: an R8 lambda group of CameraX; kind 6 is ProcessCameraProvider's CameraX initializer (the
// resolver of the initialize future): the host CameraX has nothing to start, so it completes with it.
package c6;

import o4.h_2;
import o4.i_2;

public final class b_2 implements i_2 {
    public final Object a;
    public final int b;
    public final Object c;

    public b_2(Object a, int b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public Object k(h_2 completer) {
        completer.set(c);
        return "ProcessCameraProvider-initializeCameraX";
    }
}
