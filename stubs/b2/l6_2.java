// Adapter: the material3 theme local under a second renamed name (see app.ui.content.l6_2).
package b2;

public final class l6_2 extends app.ui.content.l6_2 {
    private l6_2() {}
}
