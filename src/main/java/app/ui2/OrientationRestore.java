package app.ui2;

import android.app.Activity;
import android.view.Window;

import app.capture.Disposable;

/**
 * Undoes OrientationLockEffect when the fullscreen view leaves: the activity gets back the
 * orientation it had (unspecified when it had none) and the screen may turn off again.
 */
public final class OrientationRestore implements Disposable {
    public final Activity activity;
    public final Integer previousOrientation;
    public final int kind;

    public OrientationRestore(Activity activity, Integer previousOrientation, int kind) {
        this.activity = activity;
        this.previousOrientation = previousOrientation;
        this.kind = kind;
    }

    @Override
    public final void dispose() {
        Activity activity = this.activity;
        if (activity != null) {
            Integer previous = this.previousOrientation;
            activity.setRequestedOrientation(previous != null ? previous : -1);
            Window window = activity.getWindow();
            if (window != null) {
                window.clearFlags(128);
            }
        }
    }
}
