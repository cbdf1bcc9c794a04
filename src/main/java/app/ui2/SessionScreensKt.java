/*
 * Static entry points that forward each sessions-tab call to a SessionScreenViews composable, plus
 * helpers that read and drive the player of the VideoView held in a Compose State. Every player
 * helper reads the State's current value on each call, so while it is still null they do nothing
 * or return false or 0 instead of failing. seekPlayerTo writes pendingSeekMs before it tries an
 * immediate seek, so a request made before the player is prepared is still recorded.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import java.io.File;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.analysis.VideoView;

import net.zaltalio.hoopclip.data.CaptureSession;
import net.zaltalio.hoopclip.data.SessionRepository;

/**
 * The sessions tab and the clip player, in the call shapes of their callers; the composables are in
 * SessionScreenViews.kt. A player state holds the VideoView (null until it is built).
 */
public final class SessionScreensKt {

    /** The sessions tab: the list of sessions; a session opens by its id through onVideoSelected. */
    public static final void SessionScreen(SessionRepository repository, Object scope, Modifier modifier, Function1 onVideoSelected, Function0 onReset, Function1 onRetry, Composer composer, int changed) {
        // SessionScreen and SessionListScreen pass the same arguments in the same order to
        // SessionListView, so the two entry points give the same result.
        SessionScreenViews.SessionListView(repository, scope, modifier, onVideoSelected, onReset, onRetry, composer, changed);
    }

    public static final void SessionListScreen(SessionRepository repository, Object source, Modifier modifier, Function1 onOpen, Function0 onRecord, Function1 onRetry, Composer composer, int changed) {
        SessionScreenViews.SessionListView(repository, source, modifier, onOpen, onRecord, onRetry, composer, changed);
    }

    public static final void SessionCard(CaptureSession session, File videoFile, Modifier modifier, boolean videoMissing, Function0 onClick, Function0 onLongClick, Function0 onRetry, Composer composer, int changed) {
        SessionScreenViews.SessionCardView(session, videoFile, modifier, videoMissing, onClick, onLongClick, onRetry, composer, changed);
    }

    public static final void PlayerContent(File file, Modifier modifier, Integer rangeStart, Integer rangeEnd, boolean fill, boolean muted, boolean restartAtEnd, boolean compact, Function0 onPrimaryAction, Function0 onSecondaryAction, boolean active, Integer initialPosition, Function2 onPlaybackChanged, boolean expanded, boolean autoPlay, Composer composer, int changed, int changed1, int changed2, int defaults) {
        SessionScreenViews.PlayerView(file, modifier, rangeStart, rangeEnd, fill, muted, restartAtEnd, compact, onPrimaryAction, onSecondaryAction, active, initialPosition, onPlaybackChanged, expanded, autoPlay, composer, changed, changed1);
    }

    public static final void VideoPlayerOverlay(File file, Integer rangeStart, Integer rangeEnd, boolean fill, Integer markStart, Integer markEnd, Function0 onPrimaryAction, Function0 onSecondaryAction, boolean active, Integer position, boolean playing, Function2 onPlaybackChanged, Function0 onReset, Composer composer, int changed) {
        SessionScreenViews.VideoPlayerOverlayView(file, rangeStart, rangeEnd, fill, markStart, markEnd, onPrimaryAction, onSecondaryAction, active, position, playing, onPlaybackChanged, onReset, composer, changed, 0);
    }

    public static final void PagerIndicator(int currentPage, int pageCount, Function1 onPageSelected, Function0 onAction, Modifier modifier, Composer composer, int changed) {
        SessionScreenViews.PagerIndicatorView(currentPage, pageCount, onPageSelected, onAction, modifier, composer, changed);
    }

    /**
     * The parameter order differs from MatchHeaderView's: code and changed come first here and are
     * reordered below, so callers must use this method's order.
     */
    public static final void MatchHeader(int code, int changed, Composer composer, String title, String subtitle, Modifier modifier) {
        SessionScreenViews.MatchHeaderView(code, title, subtitle, modifier, composer, changed);
    }

    /**
     * Shared lookup for the player helpers. It yields null both when the State holds no VideoView
     * yet and when the view's player field is null, so each caller checks the result.
     */
    private static b6.e0_2 player(State host) {
        // The State must hold a VideoView or null; any other value makes this cast throw
        // ClassCastException.
        VideoView view = (VideoView) host.getValue();
        return view != null ? view.player : null;
    }

    /** Whether the player plays now. */
    public static final boolean isPlayerReady(State host) {
        b6.e0_2 p = player(host);
        // The short-circuit keeps m() from being called on a missing player, so a State without a
        // view gives false.
        return p != null && p.m();
    }

    public static final boolean isPlaying(State host) {
        // Same check as isPlayerReady, kept under a second name.
        return isPlayerReady(host);
    }

    public static final void pausePlayer(State host) {
        b6.e0_2 p = player(host);
        if (p != null) {
            // pausePlayer and resumePlayer differ only in the boolean passed to O, false here and
            // true in resumePlayer; both do nothing without a player.
            p.O(false);
        }
    }

    public static final void resumePlayer(State host) {
        b6.e0_2 p = player(host);
        if (p != null) {
            p.O(true);
        }
    }

    public static final int getPlayerPosition(State host) {
        VideoView view = (VideoView) host.getValue();
        // 0 is returned both for a missing view and for a real position at the start, so callers
        // cannot tell these apart.
        return view != null ? view.getCurrentPosition() : 0;
    }

    public static final int getPlayerDuration(State host) {
        VideoView view = (VideoView) host.getValue();
        // As with the position, a missing view reports a duration of 0.
        return view != null ? view.getDuration() : 0;
    }

    /** Seeks now when the player is prepared, else when it is (pendingSeekMs). */
    public static final void seekPlayerTo(State host, int positionMs) {
        VideoView view = (VideoView) host.getValue();
        if (view == null) {
            return;
        }
        // Written even when the seek runs at once, so the field always holds the last requested
        // position, unclamped.
        view.pendingSeekMs = positionMs;
        b6.e0_2 p = view.player;
        if (p != null && view.prepared) {
            // Negative targets are clamped only here: seekPlayerTo(host, -500) stores -500 in
            // pendingSeekMs but seeks to 0. The second argument is the player's own w() value.
            p.p(Math.max(0, positionMs), p.w());
        }
    }

    public static final int getIntValue(State state) {
        // The State's value must be a Number; a Long of 5000 gives 5000, and larger values are
        // narrowed by intValue.
        return ((Number) state.getValue()).intValue();
    }

    public static final void setIntValue(MutableIntState state, int value) {
        state.setIntValue(value);
    }

    /**
     * Same call as setIntValue, under a second name.
     */
    public static final void setIntState(MutableIntState state, int value) {
        state.setIntValue(value);
    }
}
