/*
 * Holds fixed float dimensions: both radii are 16, set together in the static block, next to a
 * large value of 80 and a small one of 64.
 */
package app.blur;

public abstract class BlurDimens {
    public static final float defaultRadius;
    public static final float fallbackRadius;
    public static final float dimenLarge = 80;
    public static final float dimenSmall = 64;

    public BlurDimens() {
    }

    static {
        float f = 16;
        defaultRadius = f;
        fallbackRadius = f;
    }
}
