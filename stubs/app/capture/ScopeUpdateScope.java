// Adapter: the concrete recompose scope handed back by the Composer adapter's endRestartGroup (see e2.a2_2).
package app.capture;

public final class ScopeUpdateScope extends RecomposeScopeHolder {
}
