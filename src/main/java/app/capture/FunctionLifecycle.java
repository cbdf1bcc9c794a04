/*
 * Runs a factory on create and keeps the Disposable it returns, then disposes and drops it on
 * destroy; stop does nothing.
 */
package app.capture;

import kotlin.jvm.functions.Function1;

public final class FunctionLifecycle implements Lifecycle {
    public final Function1 factory;
    public Disposable current;

    public FunctionLifecycle(Function1 factory) {
        this.factory = factory;
    }

    @Override
    public final void onCreate() {
        this.current = (Disposable) this.factory.invoke(AnalysisMutation.instance);
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onDestroy() {
        Disposable disposable = this.current;
        if (disposable != null) {
            disposable.dispose();
        }
        // Clearing current turns a second onDestroy into a no-op.
        this.current = null;
    }
}
