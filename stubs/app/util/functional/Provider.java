// Adapter: com.google.common.base.Supplier under a second name (a subtype of app.common.ValueSupplier).
package app.util.functional;

import app.common.ValueSupplier;

public interface Provider extends ValueSupplier {
}
