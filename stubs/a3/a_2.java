// Stand-in: an R8 lambda group; kind 20 is ProcessCameraProvider.getInstance's mapping from the
// initialized CameraX to the process-wide provider (which takes the CameraX and the application context).
package a3;

import android.content.Context;

import kotlin.jvm.functions.Function1;

public final class a_2 implements Function1 {
    public final Object a;
    public final int b;

    public a_2(Object a, int b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public Object invoke(Object cameraX) {
        n0.e_2 provider = n0.e_2.g;
        provider.c = (app.camera.dispatch.r_2) cameraX;
        provider.context = ((Context) a).getApplicationContext();
        return provider;
    }
}
