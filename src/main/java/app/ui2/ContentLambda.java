/*
 * Holds every argument of a PlayerContent call, including three changed words and a defaults mask,
 * so that call can be replayed later with a composer supplied at that point. The constructor only
 * stores values. invoke passes them through in constructor order, adding the composer and
 * re-encoded flag words. The changedArg given to invoke is not read; all flags come from the
 * stored fields.
 */
package app.ui2;

import java.io.File;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {

   public final File file;
   public final q2.q_2 modifier;
   public final Integer rangeStart;
   public final Integer rangeEnd;
   public final boolean enabled;
   public final boolean visible;
   public final boolean interactive;
   public final boolean compact;
   public final Function0 onPrimaryAction;
   public final Function0 onSecondaryAction;
   public final boolean active;
   public final Integer initialPosition;
   public final Function2 onPlaybackChanged;
   public final boolean expanded;
   public final boolean autoPlay;
   /**
    * changed, changed1, changed2 and defaults are bit words captured from the original call and
    * are carried here without being interpreted.
    */
   public final int changed;
   public final int changed1;
   public final int changed2;
   public final int defaults;

   public ContentLambda(File file, q2.q_2 modifier, Integer rangeStart, Integer rangeEnd, boolean enabled, boolean visible, boolean interactive, boolean compact, Function0 onPrimaryAction, Function0 onSecondaryAction, boolean active, Integer initialPosition, Function2 onPlaybackChanged, boolean expanded, boolean autoPlay, int changed, int changed1, int changed2, int defaults) {
      this.file = file;
      this.modifier = modifier;
      this.rangeStart = rangeStart;
      this.rangeEnd = rangeEnd;
      this.enabled = enabled;
      this.visible = visible;
      this.interactive = interactive;
      this.compact = compact;
      this.onPrimaryAction = onPrimaryAction;
      this.onSecondaryAction = onSecondaryAction;
      this.active = active;
      this.initialPosition = initialPosition;
      this.onPlaybackChanged = onPlaybackChanged;
      this.expanded = expanded;
      this.autoPlay = autoPlay;
      this.changed = changed;
      this.changed1 = changed1;
      this.changed2 = changed2;
      this.defaults = defaults;
   }

   public final Object invoke(Object composerArg, Object changedArg) {

      e2.s_2 composer = (e2.s_2)composerArg;
      // Only the first word has bit 1 ORed in before going through e2.b_2.D; changed1 and changed2
      // pass through D unchanged. For example, a stored changed of 6 reaches D as 7.
      int flags = e2.b_2.D(this.changed | 1);
      int flags1 = e2.b_2.D(this.changed1);
      int flags2 = e2.b_2.D(this.changed2);
      // Argument order must match PlayerContent exactly. Several neighbours share a type: four
      // booleans in a row, two Integers, two Function0 and two more booleans at the end. A swap
      // would still compile.
      SessionScreensKt.PlayerContent(this.file, this.modifier, this.rangeStart, this.rangeEnd, this.enabled, this.visible, this.interactive, this.compact, this.onPrimaryAction, this.onSecondaryAction, this.active, this.initialPosition, this.onPlaybackChanged, this.expanded, this.autoPlay, composer, flags, flags1, flags2, this.defaults);
      return ba.n_2.a;
   }
}
