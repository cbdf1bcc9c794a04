package app.ui4;

/**
 * The settings' 拍摄 subpages as the Java pieces of the settings screen name them: the capture sheet,
 * then the recording guide (ScreensKt.kt's ProfileDestination.Capture and Guide).
 */
public enum CaptureStep {
    CAPTURE,
    RECORDING_GUIDE,
}
