// Adapter: com.google.common.base.Supplier.
package l9;

import com.google.common.base.Supplier;

public interface h_2 extends Supplier<Object> {
    @Override
    Object get();
}
