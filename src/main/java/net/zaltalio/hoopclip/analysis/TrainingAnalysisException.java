/*
 * A checked exception whose only state is the message handed to Exception.
 */
package net.zaltalio.hoopclip.analysis;

public final class TrainingAnalysisException extends Exception {
    public static final int $stable = 8;

    public TrainingAnalysisException(String message) {
        super(message);
    }
}
