// Adapter: androidx.compose.material3.IconKt under a second renamed name (see app.ui.content.i1_2).
package b2;

public final class i1_2 extends app.ui.content.i1_2 {
    private i1_2() {}
}
