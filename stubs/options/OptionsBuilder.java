// Adapter: a CameraX use-case builder as R8 merged it (kind selects the builder), holding its options
// (core.impl.MutableOptionsBundle).
package options;

import core.MutableOptions;

public final class OptionsBuilder {
    public final int kind;
    public final MutableOptions options = new MutableOptions();

    public OptionsBuilder(int kind) {
        this.kind = kind;
    }
}
