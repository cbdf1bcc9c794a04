// Adapter: com.google.common.collect.SingletonImmutableList under its renamed name (m9.e1_2 implements it).
package collect;

import java.util.List;

public interface SingleItemList extends List<Object> {
}
