// Adapter: renamed Composer.Companion (see e2.l_2).
package app.capture;

public class l_2 extends e2.l_2 {
}
