/*
 * Holds one shared TypographyKey built from a DefaultValueFactory with argument 5.
 */
package runtime.slots;

import app.capture.DefaultValueFactory;
import app.capture.TypographyKey;

public abstract class RegistryDefaults {
    public static final TypographyKey DEFAULT_REGISTRY = new TypographyKey(new DefaultValueFactory(5));
}
