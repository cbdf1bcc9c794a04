/*
 * Toggles playback on the player held in hostState. When isPlayerReady reports true, the player is
 * paused. Otherwise it is resumed, first seeking to the start if restartAtEnd is set and the
 * position is near the end. Both branches then write the new playing flag, set interactedState to
 * true, and pass the current position and playing flag to the callback in callbackState, if there
 * is one.
 */
package app.ui2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProgressTickAction implements Function0 {

   public final boolean restartAtEnd;
   public final e2.g1_2 hostState;
   public final e2.g1_2 playingState;
   public final e2.g1_2 interactedState;
   public final e2.g1_2 callbackState;
   public final e2.n1_2 positionState;

   public ProgressTickAction(boolean restartAtEnd, e2.g1_2 hostState, e2.g1_2 playingState, e2.g1_2 interactedState, e2.g1_2 callbackState, e2.n1_2 positionState) {
      this.restartAtEnd = restartAtEnd;
      this.hostState = hostState;
      this.playingState = playingState;
      this.interactedState = interactedState;
      this.callbackState = callbackState;
      this.positionState = positionState;
   }

   public final Object invoke() {

      e2.g1_2 host = this.hostState;
      Boolean playing;
      if(SessionScreensKt.isPlayerReady(host)) {
         SessionScreensKt.pausePlayer(host);
         playing = Boolean.valueOf(false);
         this.playingState.setValue(playing);
         e2.g1_2 interacted = this.interactedState;
         Boolean interactedValue = Boolean.valueOf(true);
         interacted.setValue(interactedValue);
         // The callback is read from its holder at call time, so a replacement stored after
         // construction is the one invoked; null means no one is notified.
         Function2 callback = (Function2)this.callbackState.getValue();
         if(callback != null) {
            callback.invoke(Integer.valueOf(SessionScreensKt.getPlayerPosition(host)), playing);
         }
      } else {
         int duration = SessionScreensKt.getPlayerDuration(host);
         // Start over when playback is within 150 ms of the end.
         if(this.restartAtEnd) {
            // A duration of 0 or less skips the restart check. With duration 10000, position 9900
            // is at or past 9850, so the player seeks to 0 and positionState is set to 0 before
            // resuming. At position 9800 it resumes in place.
            if(duration > 0) {
               if(SessionScreensKt.getPlayerPosition(host) >= duration - 150) {
                  SessionScreensKt.seekPlayerTo(host, 0);
                  SessionScreensKt.setIntValue(this.positionState, 0);
               }
            }
         }

         SessionScreensKt.resumePlayer(host);
         playing = Boolean.valueOf(true);
         this.playingState.setValue(playing);
         e2.g1_2 interacted = this.interactedState;
         Boolean interactedValue = Boolean.valueOf(true);
         interacted.setValue(interactedValue);
         Function2 callback = (Function2)this.callbackState.getValue();
         if(callback != null) {
            // Position is read after resumePlayer, and after any seek to 0 above.
            callback.invoke(Integer.valueOf(SessionScreensKt.getPlayerPosition(host)), playing);
         }
      }

      return ba.n_2.a;
   }
}
