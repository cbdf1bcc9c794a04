/*
 * Wraps one MapStateRegistry so it serves both as the StateRegistry for a keyed scope and as a
 * lifecycle and saved-state owner. The four StateRegistry methods pass straight to source. The
 * constructor restores a nested saved-state registry from the value stored under its fixed key. It
 * then registers a provider under that same key, so the nested registry's state goes into every
 * snapshot.
 */
package app.state;

import android.os.Bundle;

import androidx.lifecycle.LifecycleRegistry;

import app.common.LifecycleSource;

import app.controller.SavedStateController;

import app.media3.RegistryOwner;

import app.owner.ContentView;

import app.registry.RegistryImpl;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class SavedStateHolder implements StateRegistry, ContentView {
   public final MapStateRegistry source;
   public final SavedStateController savedStateController;
   public final LifecycleRegistry lifecycleRegistry;
   public final RegistryOwner savedStateRegistry;

   @Override
   public final RegistryOwner getSavedStateRegistry() {
      return this.savedStateRegistry;
   }

   @Override
   public final boolean canBeSaved(Object var1) {
      return this.source.canBeSaved(var1);
   }

   @Override
   public final Map snapshot() {
      return this.source.snapshot();
   }

   @Override
   public final Object consumeValue(String var1) {
      return this.source.consumeValue(var1);
   }

   @Override
   public final ChipContent registerProvider(String var1, Function0 var2) {
      return this.source.registerProvider(var1, var2);
   }

   @Override
   public final LifecycleRegistry getLifecycle() {
      return this.lifecycleRegistry;
   }

   public SavedStateHolder(MapStateRegistry var1) {
      this.source = var1;
      RegistryImpl var3 = new RegistryImpl(this, new LifecycleSource(this, 2));
      this.savedStateController = new SavedStateController(var3);
      // createUnsafe builds a LifecycleRegistry without main-thread checks.
      this.lifecycleRegistry = LifecycleRegistry.createUnsafe(this);
      this.savedStateRegistry = (RegistryOwner)this.savedStateController.registry;
      // The key is consumed before the provider below is registered, so the restore reads the old
      // value; any value that is not a Bundle restores from null.
      Object var4 = var1.consumeValue("androidx.savedstate.SavedStateRegistry");
      this.savedStateController.performRestore(var4 instanceof Bundle ? (Bundle)var4 : null);
      // registerProvider rejects only blank keys, so this fixed non-blank key passes.
      var1.registerProvider("androidx.savedstate.SavedStateRegistry", new LifecycleSource(this, 4));
   }
}
