// Adapter: a ComposeUiNode setter (Function2<ComposeUiNode, T, Unit>) under its renamed names
// (o3.h_2; node.NodeSetter, node.NodeUpdate, nodes.NodeSetter, app.node.NodeUpdater are its supertypes).
// Hands the real value behind a value adapter on to the real setter.
package o3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class h_2 implements Function2<Object, Object, Unit>, node.NodeSetter, node.NodeUpdate, nodes.NodeSetter,
        app.node.NodeUpdater {
    private final Function2 real;

    public h_2(Function2 real) {
        this.real = real;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Unit invoke(Object node, Object value) {
        if (value instanceof q2.q_2) {
            value = ((q2.q_2) value).real;
        } else if (value instanceof m3.f0_2) {
            value = ((m3.f0_2) value).real;
        }
        real.invoke(node, value);
        return Unit.INSTANCE;
    }
}
