// Adapter: the material3 theme local under a second renamed name (see app.ui.content.r0_2).
package b2;

public final class r0_2 extends app.ui.content.r0_2 {
    private r0_2() {}
}
