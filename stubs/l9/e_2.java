// Adapter: com.google.common.base.Predicate.
package l9;

import com.google.common.base.Predicate;

public interface e_2 extends Predicate<Object> {
    @Override
    boolean apply(Object input);
}
