// Adapter: CameraX core.impl.EncoderProfilesProxy under its renamed name.
package core;

import androidx.camera.core.impl.EncoderProfilesProxy;

public interface Profile extends EncoderProfilesProxy {
}
