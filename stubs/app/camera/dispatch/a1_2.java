// Stand-in: CameraX core.Preview under its renamed name: y sets the target rotation, D applies it.
// There is no preview stream on the host; the surface provider is only kept.
package app.camera.dispatch;

public class a1_2 {
    public int targetRotation = -1;
    public int appliedRotation = -1;
    public Object surfaceProvider;

    /** Sets the target rotation; true when it changed. */
    public boolean y(int rotation) {
        if (rotation == targetRotation) {
            return false;
        }
        targetRotation = rotation;
        return true;
    }

    public void D() {
        appliedRotation = targetRotation;
    }
}
