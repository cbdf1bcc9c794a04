// Adapter: kotlin.random.Random.Default, which draws every value from RandomSource.sharedRandom.
package app.random;

public final class SeedGenerator extends kotlin.random.Random {
    @Override
    public int nextBits(int bitCount) {
        return RandomSource.sharedRandom.nextBits(bitCount);
    }

    @Override
    public int nextInt() {
        return RandomSource.sharedRandom.nextInt();
    }

    @Override
    public int nextInt(int until) {
        return RandomSource.sharedRandom.nextInt(until);
    }

    @Override
    public long nextLong() {
        return RandomSource.sharedRandom.nextLong();
    }

    @Override
    public boolean nextBoolean() {
        return RandomSource.sharedRandom.nextBoolean();
    }

    @Override
    public double nextDouble() {
        return RandomSource.sharedRandom.nextDouble();
    }

    @Override
    public float nextFloat() {
        return RandomSource.sharedRandom.nextFloat();
    }

    @Override
    public byte[] nextBytes(byte[] array) {
        return RandomSource.sharedRandom.nextBytes(array);
    }
}
