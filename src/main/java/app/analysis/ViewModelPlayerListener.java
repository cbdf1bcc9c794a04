/*
 * Writes player events into a PlayerViewModel. The playing flag goes into loadingState unless the
 * user is seeking, positive video sizes go into the width and height holders, reaching the end in
 * list mode rewinds to the first item, and each item change sets the model index from the player's
 * w() against the target list.
 */
package app.analysis;

import a.a_2;

import app.reflect.j_2;

import t5.d0_2;
import t5.i1_2;
import t5.o0_2;

import app.media3.f_2;

public final class ViewModelPlayerListener implements o0_2 {
    public final PlayerViewModel model;

    public ViewModelPlayerListener(PlayerViewModel m) {
        this.model = m;
    }

    @Override
    public final void B(boolean playing) {

        // While the user is seeking, updates are dropped and the loading flag stays as it was.
        if (!model.userSeeking) {

            model.loadingState.setValue(playing);
        }
    }

    @Override
    public final void b(i1_2 size) {
        j_2.e("videoSize", size);

        int w = size.a;
        int h = size.b;

        // Sizes with a zero side are skipped so the model keeps the last real dimensions.
        if (w > 0 && h > 0) {

            model.videoWidthState.k(w);
            model.videoHeightState.k(h);
        }
    }

    @Override
    public final void s(int state) {
        var vm = model;
        var p = vm.player;

        // Only list mode rewinds, and a selected segment stays ended.
        boolean singleMode = vm.getCurrentId() == null;

        // 4: playback ended, restart the list from the beginning
        if (state == 4 &&
            singleMode &&
            !vm.getTargets().isEmpty()) {

            p.O(false);

            p.p(0L, 0);

            // The model index and position are reset along with the player so the model shows the
            // first item at 0.
            vm.setIndex(0);

            vm.setPositionMs(0L);
        }
    }

    @Override
    public final void v(d0_2 mediaItem, int reason) {
        var vm = model;

        var targets = vm.getTargets();

        // With no targets there is no valid index, so the model keeps its current one.
        if (!targets.isEmpty()) {

            int windowIndex = vm.player.w();

            int clamped = f_2.k(
                windowIndex,
                0,
                a_2.z(targets)
            );

            vm.setIndex(clamped);
        }
    }
}
