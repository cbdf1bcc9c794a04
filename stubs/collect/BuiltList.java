// Adapter: kotlin.collections.builders.ListBuilder, the list of CollectionsKt.createListBuilder/build
// (app.collections.SectionList names it too).
package collect;

import java.util.List;

public class BuiltList extends ca.h_2 implements app.collections.SectionList {
    public final List list;

    public BuiltList(List list) {
        this.list = list;
    }

    @Override
    public Object get(int index) {
        return list.get(index);
    }

    @Override
    public int size() {
        return list.size();
    }

    /**
     * Always writes through, unlike ListBuilder, which throws UnsupportedOperationException once
     * built.
     */
    @Override
    public void add(int index, Object element) {
        list.add(index, element);
    }

    @Override
    public Object set(int index, Object element) {
        return list.set(index, element);
    }

    @Override
    public Object remove(int index) {
        return list.remove(index);
    }
}
