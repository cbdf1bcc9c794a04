// Adapter: CameraX core.impl.Quirks; getQuirks hands out the quirks of a renamed quirk type (see VideoQualityQuirk).
package quirks;

import androidx.camera.core.impl.Quirk;
import androidx.camera.core.impl.Quirks;

import java.util.ArrayList;

public final class QuirkRegistry {
    public final Quirks quirks;

    public QuirkRegistry(Quirks quirks) {
        this.quirks = quirks;
    }

    public ArrayList getQuirks(Class<?> type) {
        ArrayList found = new ArrayList();
        for (Quirk quirk : quirks.getAll(Quirk.class)) {
            Object adapted = VideoQualityQuirk.adapt(quirk);
            if (type.isInstance(adapted)) {
                found.add(adapted);
            }
        }
        return found;
    }
}
