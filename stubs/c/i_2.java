// Adapter: androidx.activity.result.ActivityResultLauncher (X = launch).
package c;

import androidx.activity.result.ActivityResultLauncher;

import capture.CaptureController;
import events.NavigationEvent;

public final class i_2 extends CaptureController {
    public final ActivityResultLauncher<Object> launcher;

    public i_2(ActivityResultLauncher<Object> launcher) {
        this.launcher = launcher;
    }

    /** A media request built under a renamed name is handed on as the real PickVisualMediaRequest. */
    public final void X(Object input) {
        launcher.launch(input instanceof NavigationEvent ? ((NavigationEvent) input).request() : input);
    }

    @Override
    public final void launch(NavigationEvent request) {
        X(request);
    }

    /** The same launcher under a new wrapper is equal, so remembered lambdas that hold it are kept. */
    @Override
    public boolean equals(Object other) {
        return other instanceof i_2 && ((i_2) other).launcher.equals(launcher);
    }

    @Override
    public int hashCode() {
        return launcher.hashCode();
    }
}
