/*
 * On each getRandom call, reads a value from the a_2 instance held in threadRandom and returns it
 * cast to Random.
 */
package app.random;

import java.util.Random;

import aa.a_2;

import app.reflect.j_2;

public final class ThreadRandom extends RandomSourceBase {
    public final a_2 threadRandom = new a_2(7);

    @Override
    public final Random getRandom() {
        Object obj = this.threadRandom.get();
        j_2.d("get(...)", obj);
        return (Random) obj;
    }
}
