// Stand-in: CameraX video.Recorder.State under its renamed name (same constants, same order).
package o0;

public enum a0_2 {
    CONFIGURING, PENDING_RECORDING, PENDING_PAUSED, IDLING, RECORDING, PAUSED, STOPPING, RESETTING, ERROR
}
