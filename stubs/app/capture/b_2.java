// Adapter: the R8-merged Compose runtime statics (see e2.b_2).
package app.capture;

public class b_2 extends e2.b_2 {
}
