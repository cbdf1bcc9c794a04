// Adapter: R8 lambda group of composition-local defaults; kind 3 is the saveable-state registry
// local's default, which is no registry (null).
package app.capture;

import kotlin.jvm.functions.Function0;

public final class DefaultFactory implements Function0 {
    public final int kind;

    public DefaultFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return null;
    }
}
