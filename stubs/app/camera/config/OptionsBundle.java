// Stand-in: CameraX core.impl.OptionsBundle: a read-only copy of a use case's options.
package app.camera.config;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class OptionsBundle {
    public final Map<Object, Object> options;

    protected OptionsBundle(Map<Object, Object> options) {
        this.options = Collections.unmodifiableMap(new LinkedHashMap<>(options));
    }

    public static OptionsBundle from(MutableOptionsBundle config) {
        return new OptionsBundle(config.options);
    }

    public Object get(Object key) {
        // A missing key gives null, where CameraX's retrieveOption throws.
        return options.get(key);
    }
}
