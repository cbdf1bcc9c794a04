// Adapter: renamed DisposableEffectScope (see e2.n0_2).
package app.capture;

public class DisposableEffectScope extends e2.n0_2 {
}
