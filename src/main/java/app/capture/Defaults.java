/*
 * Holds one shared MutableIntHolder, created once with the value 6.
 */
package app.capture;

public final class Defaults {
    public static final MutableIntHolder defaultInstance = new MutableIntHolder(6);
}
