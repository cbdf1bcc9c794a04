// Stand-in: CameraX core.impl.MutableOptionsBundle: a use case's options, by key.
package app.camera.config;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MutableOptionsBundle {
    public final Map<Object, Object> options = new LinkedHashMap<>();

    public void insertOption(Object key, Object value) {
        options.put(key, value);
    }
}
