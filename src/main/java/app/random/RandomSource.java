/*
 * Chooses one RandomSourceBase at class initialisation and shares it through sharedRandom,
 * alongside a shared SeedGenerator.
 */
package app.random;

import app.rand.ThreadLocalRandomSource;

import la.a_2;

public abstract class RandomSource {
    public static final SeedGenerator seedFactory = new SeedGenerator();
    public static final RandomSourceBase sharedRandom;

    static {
        Integer num = a_2.a;
        // versions below 34 fall back to ThreadRandom
        sharedRandom = num != null && num.intValue() < 34 ? new ThreadRandom() : new ThreadLocalRandomSource();
    }

    public RandomSource() {
    }

    public RandomSource(int i) {
    }
}
