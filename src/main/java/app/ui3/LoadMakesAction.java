/*
 * Acts as a zero-argument action that clears a loading state. If the session yields any makes for
 * the stored id, it hands an export coroutine to ya.v.o together with the stored scope. The export
 * receives the context, reels directory, layout flag and the highlight state holders. Nothing is
 * scheduled for an empty list, but the loading flag is still cleared first.
 */
package app.ui3;

import android.content.Context;

import java.io.File;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import net.zaltalio.hoopclip.data.CaptureSession;
import net.zaltalio.hoopclip.data.ShotEvent;

// Clears the loading flag and, when the session has makes, launches ExportClipCoroutine for them.
public final class LoadMakesAction implements Function0 {
    public final CaptureSession $session;
    public final String $sessionId;
    public final ya.t_2 $scope;
    public final e2.g1_2 $loading;
    public final Context $context;
    public final File $reelsDir;
    public final boolean $sidebarLayout;
    public final e2.g1_2 $highlightsLoading;
    public final e2.b3_2 $latestHighlightSize;
    public final e2.b3_2 $latestHighlightDuration;
    public final e2.g1_2 $latestHighlight;

    public LoadMakesAction(CaptureSession session, String str, ya.t_2 scope, e2.g1_2 loading, Context context, File file, boolean sidebarLayout, e2.g1_2 highlightsLoading, e2.b3_2 latestHighlightSize, e2.b3_2 latestHighlightDuration, e2.g1_2 latestHighlight) {
        this.$session = session;
        this.$sessionId = str;
        this.$scope = scope;
        this.$loading = loading;
        this.$context = context;
        this.$reelsDir = file;
        this.$sidebarLayout = sidebarLayout;
        this.$highlightsLoading = highlightsLoading;
        this.$latestHighlightSize = latestHighlightSize;
        this.$latestHighlightDuration = latestHighlightDuration;
        this.$latestHighlight = latestHighlight;
    }

    @Override
    public final Object invoke() {
        // Cleared before the makes are read, so the flag is false on both paths.
        this.$loading.setValue(Boolean.FALSE);
        CaptureSession session = this.$session;
        String sessionId = this.$sessionId;
        // Read once here. The lambda below captures this same list, so the export works on these
        // makes and not on a later read.
        List<ShotEvent> makes = session.makes(sessionId);
        if (!makes.isEmpty()) {
            // The e2 holders are cast to app.capture.MutableState or ReadableState when the lambda
            // runs, and any holder of another type would throw ClassCastException there.
            kotlin.jvm.functions.Function2 export = (scope, continuation) -> ExportClipCoroutineKt.ExportClipCoroutine(this.$context, session, this.$reelsDir, makes, sessionId, this.$sidebarLayout, (app.capture.MutableState) this.$highlightsLoading, (app.capture.ReadableState) this.$latestHighlightSize, (app.capture.ReadableState) this.$latestHighlightDuration, (app.capture.MutableState) this.$latestHighlight, (kotlin.coroutines.Continuation) continuation);
            ya.v.o(this.$scope, null, export, 3);
        }
        return Unit.INSTANCE;
    }
}
