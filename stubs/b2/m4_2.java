// Adapter: androidx.compose.material3.ScaffoldKt under a second renamed name (see app.ui.content.m4_2).
package b2;

public final class m4_2 extends app.ui.content.m4_2 {
    private m4_2() {}
}
