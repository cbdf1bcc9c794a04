// Adapter: renamed type of Composer.Empty (see e2.l_2.a).
package app.capture;

public interface b1_2 extends e2.b1_2 {
}
