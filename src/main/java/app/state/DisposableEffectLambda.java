/*
 * Holds two one-argument callbacks behind one Function1, chosen by kind. Kind 0 is the
 * disposable-effect body that SaveableStateStore.render installs for each key. It claims the key
 * in the store's live entries, drops that key's saved values and returns an OrientationRestorer of
 * kind 0 that reverses this on dispose. Any other kind takes an Integer, marks the first state
 * true, stores the integer in the holder and seeks the player to it.
 */
package app.state;

import app.capture.DisposableEffectScope;
import app.capture.MutableIntHolder;
import app.capture.MutableState;

import app.collection.ArrayMap;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import app.ui2.SessionScreensKt;

public final class DisposableEffectLambda implements Function1 {
   public final int kind;
   public final Object first;
   public final Object second;
   public final Object third;

   @Override
   public final Object invoke(Object var1) {
      switch(this.kind) {
      case 0:
         SaveableStateStore var3 = (SaveableStateStore)this.first;
         SavedStateHolder var7 = (SavedStateHolder)this.third;
         DisposableEffectScope var8 = (DisposableEffectScope)var1;
         ArrayMap var5 = var3.entries;
         Object var4 = this.second;
         // A key may be live only once at a time; a second composition with the same key fails
         // here instead of sharing a holder.
         if (var5.containsKey(var4)) {
            throw new IllegalArgumentException(("Key " + var4 + " was used multiple times ").toString());
         }

         // Saved values are dropped while the holder is live, because the holder's own snapshot is
         // written back when it is disposed.
         var3.values.remove(var4);
         var5.put(var4, var7);
         // The returned disposable gets the same store, key and holder, so on dispose it can check
         // that it still owns the entry.
         return new OrientationRestorer(var3, var4, var7, 0);
      default:
         MutableState var6 = (MutableState)this.first;
         MutableIntHolder var9 = (MutableIntHolder)this.second;
         MutableState var10 = (MutableState)this.third;
         int var11 = (Integer)var1;
         var6.setValue(true);
         SessionScreensKt.setIntValue(var9, var11);
         SessionScreensKt.seekPlayerTo(var10, var11);
         return Unit.INSTANCE;
      }
   }

   public DisposableEffectLambda(Object var1, Object var2, Object var3, int var4) {
      this.kind = var4;
      this.first = var1;
      this.second = var2;
      this.third = var3;
   }
}
