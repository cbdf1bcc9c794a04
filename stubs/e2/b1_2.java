// Adapter: renamed type of Composer.Empty, the "nothing remembered yet" value (see e2.l_2.a).
package e2;

public interface b1_2 {
}
