/*
 * Declares one operation: scheduling a callback against a time given in milliseconds.
 */
package app.coroutines;

public interface DelayScheduler {

    void scheduleResume(long timeMillis, AttributionCallback block);
}
