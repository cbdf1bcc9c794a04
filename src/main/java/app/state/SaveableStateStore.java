/*
 * Keeps saveable state for many keyed child scopes and renders each scope with its own registry.
 * values maps each key to its last saved snapshot and may start from a restored map; entries maps
 * each key to the SavedStateHolder now in composition. render builds a holder from the key's saved
 * values the first time and exposes it through two composition locals around the content. It also
 * installs a disposable effect that claims the key on entry and saves the holder's snapshot back
 * on exit. release forgets a key.
 */
package app.state;

import app.capture.Composables;
import app.capture.Composer;
import app.capture.ComposerConstants;
import app.capture.ComposerMarker;
import app.capture.ScopeUpdateScope;
import app.capture.TypographyKey;

import app.collection.ArrayConstants;
import app.collection.ArrayMap;

import app.common.DispatchFunction;

import kotlin.Unit;

import app.capture.RecomposeScopeHolder;

import app.media.session.ActionCallback;
import app.media.session.NavigationKey;

import app.media3.SaverSpec;

import app.savedstate.SavedStateLocals;

import app.lambdas.ScreenLambdas;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class SaveableStateStore implements StateHolder {
   /**
    * Pairs ScreenLambdas(6) with SelectorFunction(0), which rebuilds a store from a Map.
    */
   public static final SaverSpec SAVER_SPEC;
   public StateRegistry registry;
   /**
    * This is the map passed in, not a copy; dispose and release write to it and remove from it
    * directly.
    */
   public final Map values;
   public final ArrayMap entries;
   public final DispatchFunction keyValidator;

   @Override
   public final void render(Object var1, NavigationKey var2, Composer var3, int var4) {
      var3.startRestartGroup(533563200);
      int var5;
      // Each argument has a two-bit changed field: mask 6 for the key, 48 for the content, 384 for
      // this store. When a field is unset, the composer is asked, and the field becomes 4, 32 or
      // 256 for changed, or 2, 16 or 128 for unchanged.
      if ((var4 & 6) == 0) {
         var5 = (var3.changed(var1) ? 4 : 2) | var4;
      } else {
         var5 = var4;
      }

      if ((var4 & 48) == 0) {
         var5 |= var3.changed(var2) ? 32 : 16;
      }

      if ((var4 & 384) == 0) {
         var5 |= var3.changed(this) ? 256 : 128;
      }

      // (var5 & 147) equals 146 only when all three fields read unchanged (2, 16, 128) and bit 1
      // is clear; only then may the body be skipped.
      if (var3.shouldExecute(var5 & 1, (var5 & 147) != 146)) {
         // Grouping by the key gives each key its own remembered holder.
         var3.startReplaceableGroup(var1);
         Object var6 = var3.rememberedValue();
         ComposerMarker var7 = ComposerConstants.EMPTY;
         if (var6 == var7) {
            DispatchFunction var15 = this.keyValidator;
            // The same function checks the key here and, as the MapStateRegistry validator, each
            // value to be saved.
            if (!(Boolean)var15.invoke(var1)) {
               throw new IllegalArgumentException(("Type of the key " + var1 + " is not supported. On Android you can only use types which can be stored inside the Bundle.").toString());
            }

            // May be null on first use, which gives a registry with no restored providers.
            Map var9 = (Map)this.values.get(var1);
            TypographyKey var10 = SaverDefaults.LOCAL_REGISTRY;
            MapStateRegistry var11 = new MapStateRegistry(var9, var15);
            SavedStateHolder var17 = new SavedStateHolder(var11);
            var3.updateRememberedValue(var17);
            var6 = var17;
         }

         z7.m_2[] var16 = new z7.m_2[2];
         SavedStateHolder var12 = (SavedStateHolder)var6;
         var16[0] = SaverDefaults.LOCAL_REGISTRY.provides(var12);
         var16[1] = SavedStateLocals.LOCAL_OWNER.provides(var12);
         Composables.provideLocals(var16, var2, var3, var5 & 112 | 8);
         // The effect lambda is rebuilt on first run and whenever the store, key or holder
         // changes.
         boolean var18 = var3.changed(this) | var3.changed(var1) | var3.changed(var12);
         Object var19 = var3.rememberedValue();
         if (var18 || var19 == var7) {
            var19 = new DisposableEffectLambda(this, var1, var12, 0);
            var3.updateRememberedValue(var19);
         }

         Function1 var14 = (Function1)var19;
         // Because the effect is keyed on Unit, it starts once and is disposed only when this
         // group leaves composition.
         Composables.disposableEffect(Unit.INSTANCE, var14, var3);
         var3.endReusableGroup();
      } else {
         var3.skipToGroupEnd();
      }

      ScopeUpdateScope var13 = var3.endRestartGroup();
      if (var13 != null) {
         // Recomposing this scope calls render again with the same arguments.
         var13.block = new ActionCallback(this, var1, var2, var4);
      }

   }

   @Override
   public final void release(Object var1) {
      // With a live entry, removing it means the later dispose finds no match and saves nothing;
      // without one, the key's saved values are dropped.
      if (this.entries.remove(var1) == null) {
         this.values.remove(var1);
      }

   }

   static {
      ScreenLambdas var0 = new ScreenLambdas(6);
      SelectorFunction var1 = new SelectorFunction(0);
      SAVER_SPEC = new SaverSpec(var0, 8, var1);
   }

   public SaveableStateStore(Map var1) {
      this.values = var1;
      long[] var2 = ArrayConstants.EMPTY_METADATA;
      this.entries = new ArrayMap();
      this.keyValidator = new DispatchFunction(this, 6);
   }
}
