// Stand-in: an R8 lambda group of CameraX; kind 14 is Camera2CameraControl's end of an update: the pending
// completer is completed and cleared.
package o0;

public final class o0_2 implements Runnable {
    public final Object a;
    public final int b;

    public o0_2(Object a, int b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        app.media.w1_2 control = (app.media.w1_2) a;
        if (control.g != null) {
            ((o4.h_2) control.g).set(null);
            control.g = null;
        }
    }
}
