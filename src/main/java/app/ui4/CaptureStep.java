package app.ui4;

/**
 * The step the capture flow shows over the home screen: the recording guide, or the camera itself
 * (none while neither is open).
 */
public enum CaptureStep {
    RECORDING_GUIDE,
    CAPTURE
}
