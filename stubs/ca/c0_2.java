// Adapter: the group-values list of kotlin.text.MatcherMatchResult (a read-only list).
package ca;

import java.util.AbstractList;
import java.util.List;

public final class c0_2 extends AbstractList {
    private final List values;

    public c0_2(List values) {
        this.values = values;
    }

    @Override
    public Object get(int index) {
        return values.get(index);
    }

    @Override
    public int size() {
        return values.size();
    }
}
