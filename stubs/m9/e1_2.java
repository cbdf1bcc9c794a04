// Adapter: com.google.common.collect.RegularImmutableList (W = the empty list); SingletonImmutableList too.
package m9;

import com.google.common.collect.ImmutableList;

public final class e1_2 extends j0_2 implements collect.SingleItemList {
    public static final e1_2 W = new e1_2(ImmutableList.of());

    public e1_2(ImmutableList<Object> list) {
        super(list);
    }
}
