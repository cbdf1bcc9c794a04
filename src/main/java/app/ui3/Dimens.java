/*
 * Holds one shared spacing value, set to 8 in a static initializer.
 */
package app.ui3;

// Layout constants.
public abstract class Dimens {
    public static final float spacing;

    static {
        spacing = 8;
    }
}
