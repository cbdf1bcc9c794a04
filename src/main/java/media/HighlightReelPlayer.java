package media;

/**
 * The highlight reel player as the fullscreen reel reads it: on top of the reel state, its clip
 * index, whether the reel has played to its end, and whether it is loading. The reel player
 * (app.analysis.PlayerViewModel) extends it and sets currentIndex.
 */
public abstract class HighlightReelPlayer extends playback.ReelState {
    public e2.n1_2 currentIndex;
    public final e2.q1_2 isEnded = new e2.q1_2(Boolean.FALSE);

    public abstract boolean isLoading();
}
