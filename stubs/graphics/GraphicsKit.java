// Adapter: R8-merged statics under the name graphics.GraphicsKit: fontWeight() = FontWeight.Medium (adapter c4.t_2),
// clip(modifier, shape) = Modifier.clip (adapter g3.c_2.p).
package graphics;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

public final class GraphicsKit {
    private GraphicsKit() {}

    public static c4.t_2 fontWeight() {
        return c4.t_2.X;
    }

    public static q2.q_2 clip(Modifier modifier, Shape shape) {
        return g3.c_2.p(modifier, shape);
    }
}
