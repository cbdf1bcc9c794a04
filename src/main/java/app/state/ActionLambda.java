/*
 * Packs three unrelated zero-argument actions into one Function0, chosen by kind, with their
 * captured arguments held in six untyped slots. Kind 0 updates a SaveableHolder with a new saver,
 * value, inputs, key and registry. Kind 1 resets a group of screen states. Kind 2, the one the
 * typed constructor builds, adds a manual clip at the current playback position and queues it in
 * the player view model. Each slot's type depends on the kind, so the creator must pass arguments
 * in the order its case casts them.
 */
package app.state;

import app.analysis.PlayerViewModel;
import app.capture.ClipPosition;
import app.capture.MutableIntHolder;
import app.capture.MutableState;
import kotlin.Unit;
import app.media3.RegistrationHandle;
import app.screen.HomeScreenKt;
import java.util.Objects;
import kotlin.jvm.functions.Function0;
import net.zaltalio.hoopclip.data.HighlightFilter;
import net.zaltalio.hoopclip.data.SessionRepository;

public final class ActionLambda implements Function0 {
   /**
    * Selects the branch of invoke: 0, 1, or any other value for the clip action.
    */
   public final int kind;
   public final Object first;
   public final Object second;
   public final Object third;
   public final Object fourth;
   public final Object fifth;
   public final Object sixth;

   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0:
         SaveableHolder holder = (SaveableHolder)this.first;
         ValueSaver saver = (ValueSaver)this.second;
         StateRegistry registry = (StateRegistry)this.third;
         String key = (String)this.fourth;
         Object[] inputs = (Object[])this.sixth;
         // Only a registry or key change sets this flag; saver, value and inputs are overwritten
         // on every call without forcing re-registration.
         boolean changed = false;
         if (holder.registry != registry) {
            holder.registry = registry;
            changed = true;
         }

         if (!Objects.equals(holder.key, key)) {
            holder.key = key;
            changed = true;
         }

         holder.saver = saver;
         holder.value = this.fifth;
         holder.inputs = inputs;
         // When entry is null there is no handle to unregister, so only the fields above are
         // updated.
         ChipContent entry = holder.entry;
         // Re-register the value provider when the registry or the key changed.
         if (entry != null && changed) {
            ((RegistrationHandle)entry).unregister();
            // The entry is cleared before register() runs, so the holder no longer keeps the
            // handle that was just unregistered.
            holder.entry = null;
            holder.register();
         }

         return Unit.INSTANCE;
      case 1:
         MutableIntHolder var2 = (MutableIntHolder)this.first;
         MutableState var3 = (MutableState)this.second;
         MutableState var4 = (MutableState)this.third;
         MutableState var5 = (MutableState)this.fourth;
         MutableState var6 = (MutableState)this.fifth;
         MutableState var7 = (MutableState)this.sixth;
         // Sets the index state to 1, sets the flag state to false and clears the other four
         // captured states to null.
         HomeScreenKt.setIndexState(var2, 1);
         var3.setValue(null);
         var4.setValue(null);
         HomeScreenKt.setFlagState(var5, false);
         var6.setValue(null);
         var7.setValue(null);
         break;
      default:
         SessionRepository var1 = (SessionRepository)this.first;
         String var9 = (String)this.fourth;
         PlayerViewModel var10 = (PlayerViewModel)this.second;
         ClipPosition var11 = (ClipPosition)this.third;
         MutableState var8 = (MutableState)this.fifth;
         MutableState var12 = (MutableState)this.sixth;
         // addManualClip returns a String for the new clip, which the following steps queue and
         // store.
         String var13 = var1.addManualClip(var9, var11.currentPosition());
         // A filter with a player id is replaced by All before queueing; a filter without one is
         // kept.
         if (var10.getFilter().getPlayerId() != null) {
            var10.setFilter(HighlightFilter.All.INSTANCE);
         }

         // Queues the new clip with the flag true, stores its string in the fifth state, then sets
         // the sixth state to false.
         var10.queueSegment(var13, true);
         var8.setValue(var13);
         var12.setValue(false);
      }

      return Unit.INSTANCE;
   }

   /**
    * Builds the kind 2 action. The string goes into fourth while the view model and position go
    * into second and third, matching the casts in the default case.
    */
   public ActionLambda(SessionRepository var1, String var2, PlayerViewModel var3, ClipPosition var4, MutableState var5, MutableState var6) {
      this.kind = 2;
      this.first = var1;
      this.fourth = var2;
      this.second = var3;
      this.third = var4;
      this.fifth = var5;
      this.sixth = var6;
   }

   /**
    * Generic constructor: the caller picks the kind and must supply the slots in the order that
    * kind's case casts them.
    */
   public ActionLambda(Object var1, Object var2, Object var3, Object var4, Object var5, Object var6, int var7) {
      this.kind = var7;
      this.first = var1;
      this.second = var2;
      this.third = var3;
      this.fourth = var4;
      this.fifth = var5;
      this.sixth = var6;
   }
}
