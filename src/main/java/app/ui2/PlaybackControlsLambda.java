/*
 * Composable content that renders VideoPlayerOverlay from fixed captured arguments plus live
 * state. Each call reads the position from positionState and the playing flag from playingState,
 * so the overlay reflects those holders at that moment. The reset callback is a ResetStateAction
 * around resetState. It is rebuilt only when the comparisons report a change or the slot returned
 * by N holds e2.l_2.a; otherwise the stored object is reused.
 */
package app.ui2;

import app.capture.flow.ResetStateAction;

import java.io.File;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PlaybackControlsLambda implements Function2 {

   public final File file;
   public final Integer rangeStart;
   public final Integer rangeEnd;
   public final boolean enabled;
   public final Integer markStart;
   public final Integer markEnd;
   public final Function0 onPrimaryAction;
   public final Function0 onSecondaryAction;
   public final boolean active;
   public final Function2 onPlaybackChanged;
   public final e2.g1_2 resetState;
   public final e2.n1_2 positionState;
   public final e2.g1_2 playingState;

   public PlaybackControlsLambda(File file, Integer rangeStart, Integer rangeEnd, boolean enabled, Integer markStart, Integer markEnd, Function0 onPrimaryAction, Function0 onSecondaryAction, boolean active, Function2 onPlaybackChanged, e2.g1_2 resetState, e2.n1_2 positionState, e2.g1_2 playingState) {
      this.file = file;
      this.rangeStart = rangeStart;
      this.rangeEnd = rangeEnd;
      this.enabled = enabled;
      this.markStart = markStart;
      this.markEnd = markEnd;
      this.onPrimaryAction = onPrimaryAction;
      this.onSecondaryAction = onSecondaryAction;
      this.active = active;
      this.onPlaybackChanged = onPlaybackChanged;
      this.resetState = resetState;
      this.positionState = positionState;
      this.playingState = playingState;
   }

   public final Object invoke(Object composerArg, Object changedArg) {

      e2.s_2 composer = (e2.s_2)composerArg;
      int changed = ((Integer)changedArg).intValue();
      // When Q returns false, the overlay is not emitted and T is called instead.
      if(composer.Q(changed & 1, (changed & 3) != 2)) {
         File currentFile = this.file;
         Integer start = this.rangeStart;
         Integer end = this.rangeEnd;
         boolean isEnabled = this.enabled;
         Integer mark1 = this.markStart;
         Integer mark2 = this.markEnd;
         Function0 primary = this.onPrimaryAction;
         Function0 secondary = this.onSecondaryAction;
         boolean isActive = this.active;
         Function2 callback = this.onPlaybackChanged;
         // Position is read through i on the n1_2 holder, not getValue, and is passed on as an
         // Integer.
         Integer position = this.positionState.i();
         boolean playing = ((Boolean)this.playingState.getValue()).booleanValue();
         boolean invalid = false;
         // f is called first with null and then with reset, and both results are ORed. Either one
         // reporting true forces a new ResetStateAction.
         invalid |= composer.f((Object)null);
         e2.g1_2 reset = this.resetState;
         invalid |= composer.f(reset);
         Object remembered = composer.N();
         if (invalid || remembered == e2.l_2.a) {
            // The holder is cast to app.capture.g1_2 and given kind 4; a holder of another type
            // throws ClassCastException, but only when a rebuild happens.
            remembered = new ResetStateAction((app.capture.g1_2) reset, 4);
            composer.k0(remembered);
         }

         Function0 onReset = (Function0)remembered;
         // The trailing 0 is the changed argument for this call; SessionPanelLambda passes
         // e2.b_2.D(1) for the same function.
         SessionScreensKt.VideoPlayerOverlay(currentFile, start, end, isEnabled, mark1, mark2, primary, secondary, isActive, position, playing, callback, onReset, composer, 0);
      } else {
         composer.T();
      }

      return ba.n_2.a;
   }
}
