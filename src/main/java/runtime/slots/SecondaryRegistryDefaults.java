/*
 * Holds one shared TypographyKey built from a DefaultValueFactory given argument 6.
 */
package runtime.slots;

import app.capture.DefaultValueFactory;
import app.capture.TypographyKey;

public abstract class SecondaryRegistryDefaults {
    public static final TypographyKey SECONDARY_REGISTRY = new TypographyKey(new DefaultValueFactory(6));
}
