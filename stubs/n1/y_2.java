// Adapter: rememberLazyGridState under its renamed name n1.y_2.a (see n1.w_2).
package n1;

public final class y_2 {
    private y_2() {}

    public static w_2 a(androidx.compose.runtime.Composer composer) {
        return GridStates.remembered(l1.Glue.composer(composer), 0);
    }
}
