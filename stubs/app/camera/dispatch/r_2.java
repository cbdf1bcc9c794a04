// Stand-in: CameraX core.CameraX for the host: the CameraX instance made for an application context;
// there is no camera service to start (the host camera is looked up when use cases are bound, see
// app.camera.lifecycle.CameraInstance).
package app.camera.dispatch;

import android.content.Context;

public final class r_2 {
    public final Context context;

    public r_2(Context context) {
        this.context = context.getApplicationContext();
    }
}
