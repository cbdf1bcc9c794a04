/*
 * Configures a VideoView once it is supplied. It stores the view in hostState so code sharing that
 * holder can reach it. It then applies fill and the current muted value, and installs a completion
 * handler built from the shared state holders.
 */
package app.ui2;

import app.analysis.VideoView;
import app.capture2.SessionEventAction;

import kotlin.jvm.functions.Function1;

public final class VideoHostSetup implements Function1 {

   public final boolean fill;
   public final e2.g1_2 hostState;
   public final e2.g1_2 mutedState;
   public final e2.g1_2 playingState;
   public final e2.g1_2 interactedState;
   public final e2.n1_2 positionState;
   public final e2.g1_2 progressState;
   public final e2.g1_2 completedState;

   public VideoHostSetup(boolean fill, e2.g1_2 hostState, e2.g1_2 mutedState, e2.g1_2 playingState, e2.g1_2 interactedState, e2.n1_2 positionState, e2.g1_2 progressState, e2.g1_2 completedState) {
      this.fill = fill;
      this.hostState = hostState;
      this.mutedState = mutedState;
      this.playingState = playingState;
      this.interactedState = interactedState;
      this.positionState = positionState;
      this.progressState = progressState;
      this.completedState = completedState;
   }

   public final Object invoke(Object hostArg) {

      VideoView host = (VideoView)hostArg;
      pa.j_2.e("host", host);
      // hostState is set before the completion handler is built, and that handler receives
      // hostState too, so it can reach this view.
      this.hostState.setValue(host);
      host.setFill(this.fill);
      // Muted is read once; later changes to mutedState are not applied here. A null value throws
      // on booleanValue.
      Boolean muted = (Boolean)this.mutedState.getValue();
      host.setMuted(muted.booleanValue());
      // SessionEventAction receives this view, kind 2, and the playing, interacted, host,
      // position, progress and completed holders.
      host.setOnCompletion((new SessionEventAction((VideoView)host, this.playingState, this.interactedState, this.hostState, this.positionState, this.progressState, this.completedState, 2)));
      return ba.n_2.a;
   }
}
