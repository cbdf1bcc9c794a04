// Adapter: CameraX core.impl.MutableOptionsBundle (put = insertOption); the renamed resolution selector and
// dynamic range go in as the real ones.
package core;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.MutableOptionsBundle;

public final class MutableOptions {
    public final MutableOptionsBundle bundle = MutableOptionsBundle.create();

    public void put(OptionKey key, Object value) {
        if (value instanceof l0.b_2) {
            value = ((l0.b_2) value).selector;
        } else if (value instanceof app.camera.dispatch.t_2) {
            value = ((app.camera.dispatch.t_2) value).range;
        }
        bundle.insertOption((Config.Option<Object>) key.option, value);
    }
}
