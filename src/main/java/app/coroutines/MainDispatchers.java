/*
 * Picks the DelayScheduler exposed as mainDispatcher once, when the class initializes. The default
 * delay instance is used unless a system property parses as true; in that case the holder's main
 * handler is used when one is present.
 */
package app.coroutines;

import app.threading.AsyncHandler;
import internals.MainDispatcherHolder;
import internals.SystemProps;
import scheduling.DispatcherGroup;

public abstract class MainDispatchers {
    public static final DelayScheduler mainDispatcher;

    static {
        int unused = SystemProps.loadMarker;
        String property = null;
        try {
            // A SecurityException leaves property null, which falls through to the default delay.
            // Boolean.parseBoolean ignores case, so "TRUE" selects the handler while "yes" does
            // not.
            property = System.getProperty("kotlinx.coroutines.main.delay");
        } catch (SecurityException e) {
        }

        DelayScheduler delayScheduler;
        // The main dispatcher only serves delays when the property is set to true
        if (property != null ? !Boolean.parseBoolean(property) : true) {
            delayScheduler = DefaultDelay.INSTANCE;
        } else {
            DispatcherGroup dispatcherGroup = DispatcherRegistry.defaultGroup;
            AsyncHandler mainHandler = MainDispatcherHolder.dispatcher;
            delayScheduler = mainHandler;
            AsyncHandler immediateHandler = mainHandler != null ? mainHandler.immediate : null;
            // Falls back when the holder has no handler, so a missing handler still yields the
            // default delay.
            if (delayScheduler == null) {
                delayScheduler = DefaultDelay.INSTANCE;
            }
        }
        mainDispatcher = delayScheduler;
    }
}
