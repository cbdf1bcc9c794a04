// Adapter: the Compose runtime's tryAttachComposeStackTrace (ComposeStackTraceKt) under a renamed
// name: attaches the composition stack trace that frames builds to a throwable.
package app.errors;

import androidx.compose.runtime.tooling.ComposeStackTraceKt;
import kotlin.jvm.functions.Function0;

public final class CameraUtil {
    private CameraUtil() {
    }

    public static boolean reportError(Throwable exception, Function0 frames) {
        return ComposeStackTraceKt.tryAttachComposeStackTrace(exception, frames);
    }
}
