// Adapter: androidx.compose.material3.TextKt under a second renamed name (see app.ui.content.d6_2).
package b2;

public final class d6_2 extends app.ui.content.d6_2 {
    private d6_2() {}
}
