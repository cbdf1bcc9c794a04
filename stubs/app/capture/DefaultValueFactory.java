// Adapter: R8 lambda group of composition-local defaults; kinds 5 and 6 are registry locals whose
// default is no registry (null).
package app.capture;

import kotlin.jvm.functions.Function0;

public final class DefaultValueFactory implements Function0 {
    public final int kind;

    public DefaultValueFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return null;
    }
}
