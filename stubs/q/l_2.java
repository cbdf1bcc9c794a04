// Stand-in: CameraX camera2.internal.Camera2CameraControlImpl for the host: with no camera2 capture session
// a session config update is applied at once; it counts the updates.
package q;

public final class l_2 {
    public int sessionUpdates;

    public void updateSessionConfig() {
        sessionUpdates++;
    }
}
