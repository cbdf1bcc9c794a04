// Stand-in: CameraX lifecycle.ProcessCameraProvider under its renamed name: the use cases bound to the
// host camera; f unbinds them all (recordings stop, frames stop). g is the process-wide provider that
// getInstance hands out (a_3 its lock, b the CameraX initialize future, c the CameraX, context the
// application context the CameraX was made for).
package n0;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class e_2 {
    public static final e_2 g = new app.camera.lifecycle.CameraInstance();

    public final Object a_3 = new Object();
    public o4.k_2 b;
    public app.camera.dispatch.r_2 c;
    public Context context;
    public final List<Object> bound = new ArrayList<>();

    public void f() {
        for (Object useCase : bound) {
            if (useCase instanceof o0.n0_2) {
                ((o0.n0_2) useCase).output.detach();
            } else if (useCase instanceof app.camera.dispatch.b0_2) {
                ((app.camera.dispatch.b0_2) useCase).detach();
            }
        }
        bound.clear();
    }
}
