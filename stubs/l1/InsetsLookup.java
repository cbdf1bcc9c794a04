// Adapter helper: WindowInsetsHolder.current called with a composer (for l1.b_2.e).
package l1;

final class InsetsLookup {
    private InsetsLookup() {}

    static e1_2 current(androidx.compose.runtime.Composer composer) {
        return e1_2.current(Glue.composer(composer), 0);
    }
}
