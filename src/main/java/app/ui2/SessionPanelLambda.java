/*
 * Stores every argument of a VideoPlayerOverlay call and replays it with the composer that invoke
 * receives. Unlike PlaybackControlsLambda, which reads position and playing from state holders,
 * this holder takes them as plain values at construction, so they stay fixed for the object's
 * lifetime.
 */
package app.ui2;

import java.io.File;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SessionPanelLambda implements Function2 {

   public final File file;
   public final Integer rangeStart;
   public final Integer rangeEnd;
   public final boolean enabled;
   public final Integer markStart;
   public final Integer markEnd;
   public final Function0 onPrimaryAction;
   public final Function0 onSecondaryAction;
   public final boolean active;
   public final Integer position;
   public final boolean playing;
   public final Function2 onPlaybackChanged;
   public final Function0 onReset;

   /**
    * The changed parameter is not stored.
    */
   public SessionPanelLambda(File file, Integer rangeStart, Integer rangeEnd, boolean enabled, Integer markStart, Integer markEnd, Function0 onPrimaryAction, Function0 onSecondaryAction, boolean active, Integer position, boolean playing, Function2 onPlaybackChanged, Function0 onReset, int changed) {
      this.file = file;
      this.rangeStart = rangeStart;
      this.rangeEnd = rangeEnd;
      this.enabled = enabled;
      this.markStart = markStart;
      this.markEnd = markEnd;
      this.onPrimaryAction = onPrimaryAction;
      this.onSecondaryAction = onSecondaryAction;
      this.active = active;
      this.position = position;
      this.playing = playing;
      this.onPlaybackChanged = onPlaybackChanged;
      this.onReset = onReset;
   }

   public final Object invoke(Object composerArg, Object changedArg) {

      e2.s_2 composer = (e2.s_2)composerArg;
      int changedBits = e2.b_2.D(1);
      // invoke ignores changedArg and always passes e2.b_2.D(1). Argument order matches
      // PlaybackControlsLambda's call: onPlaybackChanged comes after playing, and onReset is last.
      SessionScreensKt.VideoPlayerOverlay(this.file, this.rangeStart, this.rangeEnd, this.enabled, this.markStart, this.markEnd, this.onPrimaryAction, this.onSecondaryAction, this.active, this.position, this.playing, this.onPlaybackChanged, this.onReset, composer, changedBits);
      return ba.n_2.a;
   }
}
