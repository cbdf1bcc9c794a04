/*
 * Holds two cleanup actions behind one Disposable, chosen by kind. Kind 0, created by
 * DisposableEffectLambda, ends a key's live holder in a SaveableStateStore and writes the holder's
 * snapshot into the store's saved values. Any other kind undoes screen settings on an Activity: it
 * restores the requested orientation, clears a window flag and releases the ClipRecorder.
 */
package app.state;

import android.app.Activity;
import android.view.Window;

import app.capture.Disposable;

import app.collection.ArrayMap;

import java.util.Map;

import app.camera.ClipRecorder;

public final class OrientationRestorer implements Disposable {
   public final int kind;
   public final Object first;
   public final Object second;
   public final Object third;

   @Override
   public final void dispose() {
      switch(this.kind) {
      case 0:
         SaveableStateStore var4 = (SaveableStateStore)this.first;
         ArrayMap var1 = var4.entries;
         Object var5 = this.second;
         Object var3 = var1.remove(var5);
         SavedStateHolder var6 = (SavedStateHolder)this.third;
         // Saves only when the removed entry is this same holder. If release already removed it,
         // or another holder took the key, nothing is written.
         if (var3 == var6) {
            Map var7 = var4.values;
            Map var2 = var6.snapshot();
            // An empty snapshot removes the key instead of storing an empty map.
            if (var2.isEmpty()) {
               var7.remove(var5);
            } else {
               var7.put(var5, var2);
            }
         }

         return;
      default:
         Activity var8 = (Activity)this.first;
         if (var8 != null) {
            Integer var9 = (Integer)this.second;
            // A null saved orientation restores -1, Android's unspecified orientation.
            var8.setRequestedOrientation(var9 != null ? var9 : -1);
         }

         if (var8 != null) {
            Window var10 = var8.getWindow();
            if (var10 != null) {
               // 128 is the Android window flag that keeps the screen on.
               var10.clearFlags(128);
            }
         }

         ((ClipRecorder)this.third).release();
      }
   }

   public OrientationRestorer(Object var1, Object var2, Object var3, int var4) {
      this.kind = var4;
      this.first = var1;
      this.second = var2;
      this.third = var3;
   }
}
