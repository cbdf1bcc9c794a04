package app.ui3;

import kotlin.jvm.functions.Function1;

import media.HighlightReelPlayer;
import net.zaltalio.hoopclip.data.SessionRepository;

// Function reference to the local step helper of the session detail screen.
public final class ReelStepAction extends pa.h_2 implements Function1 {
    /**
     * Modes 5 and 6 (built without a repository) pick the shown filter; every other mode runs the same step call.
     */
    public final int mode;
    public final HighlightReelPlayer player;
    public final SessionRepository repository;

    public ReelStepAction(HighlightReelPlayer player, SessionRepository repository, int mode) {
        super(1, pa.i_2.class, "step", "SessionDetailScreen$lambda$46$step(Lnet/zaltalio/hoopclip/media/HighlightReelPlayer;Lnet/zaltalio/hoopclip/data/SessionRepository;I)V", 0);
        this.mode = mode;
        this.player = player;
        this.repository = repository;
    }

    public ReelStepAction(HighlightReelPlayer player, int mode) {
        this(player, null, mode);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 5:
            case 6:
                // A cleared choice (null) shows all makes.
                ((app.analysis.PlayerViewModel) this.player).setFilter(obj != null ? (net.zaltalio.hoopclip.data.HighlightFilter) obj
                        : net.zaltalio.hoopclip.data.HighlightFilter.All.INSTANCE);
                return ba.n_2.a;
            case 0:
                HighlightComposablesKt.moveToShot((app.analysis.PlayerViewModel) this.player, this.repository, ((Number) obj).intValue());
                return ba.n_2.a;
            case 1:
                HighlightComposablesKt.moveToShot((app.analysis.PlayerViewModel) this.player, this.repository, ((Number) obj).intValue());
                return ba.n_2.a;
            default:
                HighlightComposablesKt.moveToShot((app.analysis.PlayerViewModel) this.player, this.repository, ((Number) obj).intValue());
                return ba.n_2.a;
        }
    }
}
