// Adapter: the material3 button statics under a second renamed name (see app.ui.content.u1_2).
package b2;

public final class u1_2 extends app.ui.content.u1_2 {
    private u1_2() {}
}
