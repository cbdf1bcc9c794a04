// Adapter: ComposeUiNode.Constructor (Function0<ComposeUiNode>) under its renamed names
// (o3.n_2; node.NodeFactory, node.ConstructorFn, nodes.NodeFactory, app.node.NodeConstructor are its supertypes).
package o3;

import kotlin.jvm.functions.Function0;

public final class n_2 implements Function0<Object>, node.NodeFactory, node.ConstructorFn, nodes.NodeFactory,
        app.node.NodeConstructor {
    private final Function0 real;

    public n_2(Function0 real) {
        this.real = real;
    }

    @Override
    public Object invoke() {
        return real.invoke();
    }
}
