package app.ui3;

import java.io.File;

import app.portrait.Checks;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import net.zaltalio.hoopclip.data.CaptureSession;
import net.zaltalio.hoopclip.data.HighlightFilter;
import net.zaltalio.hoopclip.data.SessionPlayer;
import net.zaltalio.hoopclip.data.SessionRepository;

/**
 * Draws a player's portrait from the session's portrait file, highlighted when this player's
 * filter is the current filter. Built with the export dialog's states instead, it is that dialog's
 * 导出 button: it closes the dialog and exports the player's makes (all makes without a player).
 */
public final class PortraitContent implements Function2 {
    public final SessionPlayer $player;
    public final HighlightFilter.Player $playerFilter;
    public final float $size;
    public final HighlightFilter $filter;
    public final SessionRepository $repository;
    public final CaptureSession session;
    public final LoadMakesAction $export;

    public PortraitContent(SessionRepository repository, CaptureSession session, SessionPlayer player, float size, HighlightFilter highlightFilter, HighlightFilter.Player player2) {
        this.$repository = repository;
        this.session = session;
        this.$player = player;
        this.$size = size;
        this.$filter = highlightFilter;
        this.$playerFilter = player2;
        this.$export = null;
    }

    public PortraitContent(CaptureSession session, String playerId, tasks.TaskScope scope, android.content.Context context,
            File videoFile, runtime.ObservedState preRollSeconds, runtime.ObservedState postRollSeconds,
            runtime.MutableValue dialogVisible, runtime.MutableValue exporting, runtime.MutableValue message) {
        this.$repository = null;
        this.session = session;
        this.$player = null;
        this.$size = 0.0F;
        this.$filter = null;
        this.$playerFilter = null;
        // The reel is written to the cache first; ExportClipCoroutine then saves it to the gallery.
        File output = new File(context.getCacheDir(), "highlight-" + videoFile.getName());
        this.$export = new LoadMakesAction(session, playerId, scope, dialogVisible, context, output, true, exporting,
                preRollSeconds, postRollSeconds, message);
    }

    @Override
    public final Object invoke(Object object1, Object object2) {
        e2.s_2 p2 = (e2.s_2) object1;
        int p1 = (Integer) object2;
        if (p2.Q(p1 & 1, (p1 & 3) != 2)) {
            if (this.$export != null) {
                app.ui4.ScreensKt.ItemRow("导出", app.ui4.ButtonRole.Default, this.$export, p2, 54);
                return Unit.INSTANCE;
            }
            String sessionId = this.session.getId();
            // The file is resolved on every draw from the current session id and player.
            File file = this.$repository.portraitFile(sessionId, this.$player);
            boolean selected = pa.j_2.a(this.$filter, this.$playerFilter);
            Checks.drawPortrait(
                    /* file= */ file,
                    /* image= */ null,
                    /* size= */ this.$size,
                    /* selected= */ selected,
                    /* composer= */ p2,
                    /* changed= */ 0);
        } else {
            p2.T();
        }
        return Unit.INSTANCE;
    }
}
