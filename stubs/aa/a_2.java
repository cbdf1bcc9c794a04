// Adapter: the ThreadLocal of kotlin.random.FallbackThreadLocalRandom (each thread gets its own java.util.Random; the int is R8's merged-class tag).
package aa;

import java.util.Random;

public final class a_2 extends ThreadLocal {
    public a_2(int kind) {
    }

    @Override
    protected Object initialValue() {
        return new Random();
    }
}
