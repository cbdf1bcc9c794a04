/*
 * Holds the playback state for a reel of highlight segments around one player built from the
 * application context. Filter, target list, current id and flags live in holders read through
 * getValue and written through setValue, while index, position and video size live in numeric
 * holders. A ViewModelPlayerListener is registered last in the constructor and writes player
 * events back into these holders. selectSegment finds a segment by id, moves the player to that
 * item and starts play, and currentPositionMs turns the player position into a segment-local one
 * using segmentStarts.
 */
package app.analysis;

import android.content.Context;

import app.media2.e0_2;
import app.media2.r_2;

import ba.g_2;

import ca.v;

import app.capture.b_2;
import app.capture.n1_2;
import app.capture.o1_2;
import app.capture.q1_2;

import java.util.List;

import net.zaltalio.hoopclip.data.HighlightFilter;

import app.reflect.j_2;

public final class PlayerViewModel extends media.HighlightReelPlayer {

    public final e0_2 player;

    public final q1_2 filterState;
    public final q1_2 targetsState;
    public final q1_2 currentIdState;

    public final q1_2 loadingState;
    public final q1_2 playingState;
    public final q1_2 pausedState;
    public final q1_2 readyState;

    public final n1_2 indexState;
    public final o1_2 positionState;

    public final n1_2 videoWidthState;
    public final n1_2 videoHeightState;

    public boolean paused;
    public boolean ready;

    public boolean userSeeking;

    public g_2 pendingSeek;
    public g_2 pendingTarget;

    public long[] segmentStarts;

    public HighlightFilter filter;

    public PlayerViewModel(Context context) {

        j_2.e("context", context);

        e0_2 p =
            new r_2(context.getApplicationContext()).a();

        // R gets 0.0f here, the same value VideoView passes to R when muted.
        p.R(0.0f);
        p.P(0);
        p.W();

        p.O = 2;

        p.M(2, 4, 2);

        player = p;
        // The same player object is also stored in the inherited field, so the superclass and this
        // class act on one instance.
        exoPlayer = p;

        filterState = b_2.u(HighlightFilter.All.INSTANCE);

        targetsState = b_2.u(v.i);

        indexState = new n1_2(0);
        // The inherited index fields share this holder, so setIndex is seen through all three
        // names.
        index = currentIndex = indexState;

        positionState = new o1_2(0L);

        loadingState = b_2.u(Boolean.FALSE);
        playingState = b_2.u(Boolean.FALSE);
        pausedState = b_2.u(Boolean.FALSE);
        // Ready starts true while the loading, playing and paused flags start false.
        readyState = b_2.u(Boolean.TRUE);

        // A null id means list mode, and isSegmentMode tests exactly this.
        currentIdState = b_2.u(null);

        videoWidthState = new n1_2(0);
        videoHeightState = new n1_2(0);

        // An empty array makes getSegmentStart return 0 until starts are filled in.
        segmentStarts = new long[0];

        ViewModelPlayerListener listener =
            new ViewModelPlayerListener(this);

        player.l.a(listener);
    }

    public final void queueSegment(String id, boolean load) {

        j_2.e("id", id);

        Boolean loadValue = load;

        // Only records the request, and the player is not touched here.
        pendingTarget = new g_2(id, loadValue);
    }

    public final long currentPositionMs() {

        boolean seg = isSegmentMode();

        long pos = positionState.i();

        if (seg) {

            // Example: a position of 12500 with a current segment start of 10000 gives 2500, and a
            // position of 9000 is clamped to 0.
            long local =
                pos - getSegmentStart(indexState.i());

            return local < 0 ? 0 : local;
        }

        return pos;
    }

    public final HighlightFilter getFilter() {
        return (HighlightFilter) filterState.getValue();
    }

    public final String getCurrentId() {
        return (String) currentIdState.getValue();
    }

    @SuppressWarnings("unchecked")
    public final List<Segment> getTargets() {
        return (List<Segment>) targetsState.getValue();
    }

    public final boolean isSegmentMode() {
        return getCurrentId() != null;
    }

    public final boolean isLoading() {
        return (Boolean) loadingState.getValue();
    }

    public final long getSegmentStart(int index) {
        long[] s = segmentStarts;

        // Negative or out-of-range indexes, including any index on an empty array, fall through to
        // 0.
        if (index >= 0 && index < s.length) {
            return s[index];
        }

        return 0;
    }

    public final void play() {

        // With no targets nothing happens, and the paused flag is left unchanged.
        if (getTargets().isEmpty()) return;

        pausedState.setValue(Boolean.FALSE);

        e0_2 p = player;

        p.O(true);
    }

    public final void selectSegment(String id) {

        j_2.e("id", id);

        var list = getTargets();

        int idx = -1;

        // Linear search that keeps the first match, so with duplicate ids the earlier one wins.
        for (int i = 0; i < list.size(); i++) {

            if (j_2.a(list.get(i).id, id)) {
                idx = i;
                break;
            }
        }

        if (idx < 0) {

            // An id not in the list is kept as a pending target flagged TRUE, and the current
            // selection stays as it was.
            pendingTarget =
                new g_2(id, Boolean.TRUE);

            return;
        }

        setIndex(idx);

        // Setting the id switches to segment mode, so the end-of-list rewind in
        // ViewModelPlayerListener no longer applies.
        currentIdState.setValue(id);

        e0_2 p = player;

        p.P(1);

        // Goes to item idx at position 0, the same argument order the listeners use with a
        // position and an item index.
        p.p(0L, idx);

        // Storing the segment start makes currentPositionMs report 0 right after selection.
        setPositionMs(getSegmentStart(idx));

        play();
    }

    public final void setIndex(int value) {
        indexState.k(value);
    }

    public final void setFilter(HighlightFilter filter) {
        j_2.e("<set-?>", filter);

        filterState.setValue(filter);
    }

    public final void setPositionMs(long value) {
        positionState.k(value);
    }
}
