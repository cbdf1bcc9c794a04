/*
 * Pairs a fixed long key with an insertion-ordered LinkedHashMap. It also holds a slot i_2 built
 * from the host's store and this object, and a() returns that same slot on every call.
 */
package app.menu;

import app.viewmodel.f_2;
import app.viewmodel.i_2;
import app.viewmodel.x_2;
import app.stinger.k_2;
import app.stinger.l_2;

import java.util.LinkedHashMap;

public final class KeyedCache implements k_2 {
    public final long key;
    public final LinkedHashMap cache;
    public final i_2 slot;

    public KeyedCache(l_2 host, long key) {
        this.key = key;
        this.cache = new LinkedHashMap();
        x_2 store = host.a;
        this.slot = new i_2(store, this, 1);
    }

    @Override
    public final f_2 a() {
        return this.slot;
    }
}
