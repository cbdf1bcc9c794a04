// Adapter: kotlin.collections.builders.ListBuilder (the class is collect.BuiltList).
package builders;

import java.util.List;

public final class MutableListBuilder extends collect.BuiltList {
    public MutableListBuilder(List list) {
        super(list);
    }
}
