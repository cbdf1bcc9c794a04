// Adapter: renamed DisposableEffectScope (the receiver of a DisposableEffect body).
package e2;

public class n0_2 {
}
