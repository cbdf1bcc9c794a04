// Adapter: renamed InternalDisposableEffectScope, the one DisposableEffectScope every
// DisposableEffect body gets (FunctionLifecycle passes instance).
package app.capture;

public final class AnalysisMutation extends DisposableEffectScope {
    public static final AnalysisMutation instance = new AnalysisMutation();
}
