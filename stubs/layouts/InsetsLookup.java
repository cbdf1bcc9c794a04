// Adapter: WindowInsetsHolder.current() under the name layouts.InsetsLookup (see InsetAliases.kt).
package layouts;

public final class InsetsLookup {
    private InsetsLookup() {}

    public static InsetsHolder current(androidx.compose.runtime.Composer composer) {
        return InsetsComposables.current(l1.Glue.composer(composer), 0);
    }
}
