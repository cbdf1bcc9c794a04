// Adapter: com.google.common.base.Supplier.
package app.common;

import com.google.common.base.Supplier;

public interface ValueSupplier extends Supplier<Object> {
}
