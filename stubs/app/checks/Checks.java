// Adapter: CameraX core.util.Preconditions.checkNotNull (message first), handed on to androidx.core.
package app.checks;

import androidx.core.util.Preconditions;

public final class Checks {
    private Checks() {
    }

    public static <T> T checkNotNull(String message, T reference) {
        return Preconditions.checkNotNull(reference, message);
    }
}
