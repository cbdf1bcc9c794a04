// Adapter: kotlin.collections.AbstractMutableList (a is size).
package ca;

import java.util.AbstractList;

public abstract class h_2 extends AbstractList {
    public final int a() {
        return size();
    }
}
