/*
 * Double helpers built on StreamCopy's finiteness and significand accessors. isInteger tests
 * whether a finite double has no fractional bits. isPowerOfTwo tests whether its significand has
 * at most one set bit. ceilLog2 returns the ceiling of log base 2 for positive finite input, using
 * isPowerOfTwo to decide whether to add one to the binary exponent. It rescales subnormal input by
 * 2^52 and recurses.
 */
package util.math;

import java.math.RoundingMode;

import app.camera.dispatch.StreamCopy;

public abstract class DoubleMathUtil {
    public static final int ZERO;

    static {
        ZERO = 0;
        Math.log(2.0d);
    }

    public static boolean isInteger(double d) {
        // Zero is accepted directly. Otherwise, 52 minus the trailing zero count is how many
        // significand bits sit past the leading bit, and the value is whole when the exponent
        // covers them all.
        return StreamCopy.isFinite(d) && (d == 0.0 || 52 - Long.numberOfTrailingZeros(StreamCopy.getSignificand(d)) <= Math.getExponent(d));
    }

    public static boolean isPowerOfTwo(double d) {
        if (d > 0.0 && StreamCopy.isFinite(d)) {
            long significand = StreamCopy.getSignificand(d);
            if ((significand & (significand - 1L)) == 0L) {
                return true;
            }
        }
        return false;
    }

    public static int ceilLog2(double x) {
        // With the mode fixed to CEILING, the result is the exponent plus one unless isPowerOfTwo
        // holds. For example, 5.0 has exponent 2 and gives 3, while 8.0 gives 3.
        RoundingMode roundingMode = RoundingMode.CEILING;
        boolean roundUp = false;
        // NaN fails the x > 0.0 test, so it is rejected along with zero, negatives and infinities.
        if (!(x > 0.0 && StreamCopy.isFinite(x))) {
            throw new IllegalArgumentException("x must be positive and finite");
        }
        int exponent = Math.getExponent(x);
        // -1022 is the smallest normal exponent; below it the value is subnormal and takes the
        // rescaling path.
        if (Math.getExponent(x) >= -1022) {
            boolean powerOfTwo;
            switch (roundingMode) {
                case UNNECESSARY:
                    if (!isPowerOfTwo(x)) {
                        throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
                    }
                    break;
                case FLOOR:
                    break;
                case CEILING:
                    roundUp = !isPowerOfTwo(x);
                    break;
                case DOWN:
                    if (exponent < 0) {
                        roundUp = true;
                    }
                    powerOfTwo = isPowerOfTwo(x);
                    roundUp &= !powerOfTwo;
                    break;
                case UP:
                    if (exponent >= 0) {
                        roundUp = true;
                    }
                    powerOfTwo = isPowerOfTwo(x);
                    roundUp &= !powerOfTwo;
                    break;
                case HALF_EVEN:
                case HALF_UP:
                case HALF_DOWN:
                    {
                        // Significand scaled into [1, 2); its square above 2 means the value lies above the midpoint
                        double longBitsToDouble = Double.longBitsToDouble((Double.doubleToRawLongBits(x) & 4503599627370495L) | 4607182418800017408L);
                        if (longBitsToDouble * longBitsToDouble > 2.0d) {
                            roundUp = true;
                        }
                        break;
                    }
                default:
                    throw new AssertionError();
            }
            return roundUp ? exponent + 1 : exponent;
        }
        // Subnormal input: scale by 2^52 into the normal range first
        return ceilLog2(4.503599627370496E15d * x) - 52;
    }
}
