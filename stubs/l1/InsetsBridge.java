// Adapter helper: WindowInsetsHolder.current for l1.b_2.e (a composable called with the real composer).
package l1;

public final class InsetsBridge {
    private InsetsBridge() {}

    public static e1_2 current(Object composer) {
        return WindowInsetsHolderKt.currentInsets(Glue.composer(composer), 0);
    }
}
