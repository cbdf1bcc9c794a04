// Stand-in: CameraX lifecycle.ProcessCameraProvider under its renamed name: the use cases bound to the
// host camera; f unbinds them all (recordings stop, frames stop).
package n0;

import java.util.ArrayList;
import java.util.List;

public class e_2 {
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
