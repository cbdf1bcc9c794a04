// Adapter: com.google.common.util.concurrent.MoreExecutors.listeningDecorator(ScheduledExecutorService).
package app.concurrent;

import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.ScheduledExecutorService;

/**
 * No scheduling here, unlike Guava's decorator.
 */
public final class ScheduledServiceWrapper extends ServiceWrapper {
    public ScheduledServiceWrapper(ScheduledExecutorService executor) {
        super(MoreExecutors.listeningDecorator(executor));
    }
}
