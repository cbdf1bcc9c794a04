/*
 * Builds two shared ComposableLambda instances once, in the static initializer, each wrapping a
 * ChipContent value under its own fixed integer key.
 */
package app.capture;

import app.media.session.ComposableLambda;

public abstract class TransitionKeys {
    public static final ComposableLambda enterKey;
    public static final ComposableLambda exitKey;

    static {
        ChipContent chipContent = ChipContent.enterContent;
        enterKey = new ComposableLambda(954879418, chipContent, false);
        ChipContent chipContent2 = ChipContent.exitContent;
        exitKey = new ComposableLambda(1918065384, chipContent2, false);
    }
}
