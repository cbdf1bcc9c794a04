// Adapter: ActivityResultContracts.PickVisualMedia.VideoOnly (the media type a training video pick asks for).
package media;

import androidx.activity.result.contract.ActivityResultContracts;

public final class RecordingStarted {
    public static final ActivityResultContracts.PickVisualMedia.VisualMediaType INSTANCE = ActivityResultContracts.PickVisualMedia.VideoOnly.INSTANCE;
}
