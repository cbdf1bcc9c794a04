// Adapter: renamed name of the recompose scope returned by endRestartGroup (see e2.a2_2).
package app.capture;

public abstract class a2_2 extends e2.a2_2 {
}
