/*
 * Draws one player's portrait through Checks.drawPortrait from the file the repository returns for
 * the session id and this player. The selected flag comes from pa.j_2.a on the current filter and
 * this player's filter. No in-memory image is passed.
 */
package app.ui3;

import java.io.File;

import app.portrait.Checks;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import net.zaltalio.hoopclip.data.CaptureSession;
import net.zaltalio.hoopclip.data.HighlightFilter;
import net.zaltalio.hoopclip.data.SessionPlayer;
import net.zaltalio.hoopclip.data.SessionRepository;

public final class PortraitContent implements Function2 {
    public final SessionPlayer $player;
    public final HighlightFilter.Player $playerFilter;
    public final float $size;
    public final HighlightFilter $filter;
    public final SessionRepository $repository;
    public final CaptureSession session;

    public PortraitContent(SessionRepository repository, CaptureSession session, SessionPlayer player, float size, HighlightFilter highlightFilter, HighlightFilter.Player player2) {
        this.$repository = repository;
        this.session = session;
        this.$player = player;
        this.$size = size;
        this.$filter = highlightFilter;
        this.$playerFilter = player2;
    }

    @Override
    public final Object invoke(Object object1, Object object2) {
        e2.s_2 p2 = (e2.s_2) object1;
        int p1 = (Integer) object2;
        // Q gets the low bit and whether the low two bits differ from 2. When it returns false
        // only T runs, and no file lookup happens.
        if (p2.Q(p1 & 1, (p1 & 3) != 2)) {
            // The id is read from the session on each draw rather than stored in a field.
            String sessionId = this.session.getId();
            File file = this.$repository.portraitFile(sessionId, this.$player);
            boolean selected = pa.j_2.a(this.$filter, this.$playerFilter);
            // A constant 0 goes in as changed, unlike the D values the other callbacks pass.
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
