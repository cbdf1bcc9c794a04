// Adapter: CameraX core.impl.EncoderProfilesProvider under its renamed members (isSupported = hasProfile,
// getProfile = getAll).
package core;

import androidx.camera.core.impl.EncoderProfilesProvider;
import androidx.camera.core.impl.EncoderProfilesProxy;

public interface ProfileProvider extends EncoderProfilesProvider {
    Profile getProfile(int quality);

    boolean isSupported(int quality);

    @Override
    default boolean hasProfile(int quality) {
        return isSupported(quality);
    }

    @Override
    default EncoderProfilesProxy getAll(int quality) {
        return getProfile(quality);
    }
}
