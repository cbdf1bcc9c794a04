// Adapter: renamed IntState (see e2.l1_2).
package app.capture;

public interface l1_2 extends e2.l1_2 {
}
