// Adapter: androidx.compose.material3.ButtonDefaults under a second renamed name (see app.ui.content.f0_2).
package b2;

public final class f0_2 extends app.ui.content.f0_2 {
    private f0_2() {}
}
