/*
 * Passes player callbacks to one VideoView: positive video sizes update its stored dimensions and
 * transform, state 4 stops the player and runs the completion callback, and state 3 marks the view
 * prepared, applies any pending seek once and resumes play if autoPlay is set.
 */
package app.analysis;

import app.media2.e0_2;

import ba.n_2;

import kotlin.jvm.functions.Function0;

import app.reflect.j_2;

import t5.i1_2;
import t5.o0_2;

public final class VideoPlayerListener
    implements o0_2 {

    public final VideoView view;
    public final e0_2 player;

    public VideoPlayerListener(VideoView view, e0_2 player) {
        this.view = view;
        this.player = player;
    }

    @Override
    public final void b(i1_2 videoSize) {
        j_2.e("videoSize", videoSize);

        int w = videoSize.a;
        int h = videoSize.b;

        // A zero or negative size is ignored, so the view keeps its last good dimensions and
        // transform.
        if (w > 0 && h > 0) {
            view.videoWidth = w;
            view.videoHeight = h;
            view.updateTransform();
        }
    }

    @Override
    public final void s(int state) {
        VideoView v = view;
        e0_2 p = player;

        // 4: playback ended
        if (state == 4) {

            // Clearing autoPlay first means a later ready state does not restart the clip.
            v.autoPlay = false;

            p.O(false);

            Function0<n_2> cb = v.getOnCompletion();

            if (cb != null) {
                cb.invoke();
            }

        // 3: ready to play
        } else if (state == 3) {

            v.prepared = true;

            Integer pendingSeek = v.pendingSeekMs;

            if (pendingSeek != null) {

                int ms = pendingSeek;

                // A negative stored seek is clamped to 0, and the seek stays within the player's
                // current item from w().
                if (ms < 0) {
                    ms = 0;
                }

                int w = p.w();

                p.p(ms, w);

                // Cleared after use so the seek is applied only on the first ready state.
                v.pendingSeekMs = null;
            }

            if (v.autoPlay) {
                p.O(true);
                p.O(true);
            }
        }
    }
}
