package playback;

import java.util.List;

import net.zaltalio.hoopclip.data.HighlightFilter;

/**
 * The highlight reel's playback state as the reel UI (ReelUi) reads it: the player, the current clip
 * index, the last playback error and the Wi-Fi hint. The reel player
 * (app.analysis.PlayerViewModel) extends it and sets exoPlayer and index.
 */
public abstract class ReelState {
    public b6.e0_2 exoPlayer;
    public e2.n1_2 index;
    public final e2.q1_2 error = new e2.q1_2(null);
    public final e2.q1_2 needsWifiHint = new e2.q1_2(Boolean.FALSE);

    public abstract HighlightFilter getFilter();

    public abstract List getTargets();

    public abstract long currentPositionMs();

    public abstract void play();

    public abstract boolean isSegmentMode();

    public final HighlightFilter filter() {
        return getFilter();
    }

    public final List segments() {
        return getTargets();
    }

    public final long positionMs() {
        return currentPositionMs();
    }

    public final boolean isPlaying() {
        return this.exoPlayer.m();
    }

    /** One selected clip loops (segment mode) rather than the whole reel playing. */
    public final boolean isSingleLoop() {
        return isSegmentMode();
    }
}
