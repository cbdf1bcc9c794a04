// Adapter: androidx.activity.result.ActivityResultLauncher under a second name (c.i_2 extends it).
package capture;

import events.NavigationEvent;

public abstract class CaptureController {
    public abstract void launch(NavigationEvent request);
}
