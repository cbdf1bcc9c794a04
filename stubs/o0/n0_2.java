// Stand-in: CameraX video.VideoCapture under its renamed name: the use case that hands the camera's
// frames to its output (I, the Recorder stand-in); y sets the target rotation, M applies it.
package o0;

public class n0_2 {
    public final b0_2 output;
    public int targetRotation = -1;
    public int appliedRotation = -1;

    public n0_2(b0_2 output) {
        this.output = output;
    }

    public Object I() {
        return output;
    }

    /** Sets the target rotation; true when it changed. */
    public boolean y(int rotation) {
        if (rotation == targetRotation) {
            return false;
        }
        targetRotation = rotation;
        return true;
    }

    public void M() {
        appliedRotation = targetRotation;
    }
}
