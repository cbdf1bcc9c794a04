/*
 * Supplies the calling thread's ThreadLocalRandom instance as the Random returned by a().
 */
package app.rand;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import app.reflect.j_2;

public final class ThreadLocalRandomSource extends sa.a_2 {
    @Override
    public final Random a() {
        Random current = ThreadLocalRandom.current();
        j_2.d("current(...)", current);
        return current;
    }
}
