/*
 * Holds LOCAL_REGISTRY, the composition-local key through which SaveableStateStore.render provides
 * each SavedStateHolder; its default comes from DefaultFactory(3).
 */
package app.state;

import app.capture.DefaultFactory;
import app.capture.TypographyKey;

public abstract class SaverDefaults {
   public static final TypographyKey LOCAL_REGISTRY;

   static {
      DefaultFactory var0 = new DefaultFactory(3);
      LOCAL_REGISTRY = new TypographyKey(var0);
   }
}
