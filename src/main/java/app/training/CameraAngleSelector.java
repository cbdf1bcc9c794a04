/*
 * Click action that stores a camera angle chosen by index into the shared state. It then launches
 * a navigation event of type RecordingStarted through the capture controller.
 */
package app.training;

import app.capture.ValueState;
import capture.CaptureController;
import events.NavigationEvent;
import kotlin.jvm.functions.Function0;
import lang.UnitResult;
import media.RecordingStarted;
import net.zaltalio.hoopclip.data.TrainingCameraAngle;

public final class CameraAngleSelector implements Function0 {

    public final ValueState angleState;

    public final CaptureController callback;
    /**
     * 0 selects SIDE, 1 selects FRONT, and any other value also falls back to SIDE.
     */
    public final int index;

    public CameraAngleSelector(CaptureController captureController, ValueState valueState, int i) {
        this.index = i;
        this.callback = captureController;
        this.angleState = valueState;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            // The state is set before launching, so the new angle is already stored when launch
            // runs. Each case builds a fresh event rather than sharing one instance.
            case 0: {
                this.angleState.setValue(TrainingCameraAngle.SIDE);
                NavigationEvent archiveUri = new NavigationEvent();
                archiveUri.type = RecordingStarted.INSTANCE;
                this.callback.launch(archiveUri);
                break;
            }
            case 1: {
                this.angleState.setValue(TrainingCameraAngle.FRONT);
                NavigationEvent archiveUri2 = new NavigationEvent();
                archiveUri2.type = RecordingStarted.INSTANCE;
                this.callback.launch(archiveUri2);
                break;
            }
            default: {
                this.angleState.setValue(TrainingCameraAngle.SIDE);
                NavigationEvent archiveUri3 = new NavigationEvent();
                archiveUri3.type = RecordingStarted.INSTANCE;
                this.callback.launch(archiveUri3);
                break;
            }
        }
        return UnitResult.INSTANCE;
    }
}
