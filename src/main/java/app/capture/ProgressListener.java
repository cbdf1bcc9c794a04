/*
 * Callbacks for a task's start, its normal finish and its cancellation.
 */
package app.capture;

public interface ProgressListener {
    void onStart();

    void onFinish();

    void onCancel();
}
