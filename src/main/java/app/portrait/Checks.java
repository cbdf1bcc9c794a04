package app.portrait;

import java.io.File;

import app.ui3.ReelAvatarsKt;

/** The player portrait drawn in the highlight screens (see ReelAvatars' PortraitAvatar). */
public final class Checks {
    private Checks() {
    }

    /**
     * Draws the portrait read from file in a circle of size, ringed when selected. image is the caller's already
     * decoded portrait, which none of the callers has; the file is read instead.
     */
    public static void drawPortrait(File file, Object image, float size, boolean selected, e2.s_2 composer, int changed) {
        ReelAvatarsKt.PortraitAvatar(file, size, selected, e2.s_2.unwrap(composer), 0);
    }
}
