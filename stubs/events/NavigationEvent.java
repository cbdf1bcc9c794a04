// Adapter: androidx.activity.result.PickVisualMediaRequest as built field by field (type = mediaType).
package events;

import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

public class NavigationEvent {
    public ActivityResultContracts.PickVisualMedia.VisualMediaType type = ActivityResultContracts.PickVisualMedia.ImageAndVideo.INSTANCE;

    public PickVisualMediaRequest request() {
        return new PickVisualMediaRequest.Builder().setMediaType(type).build();
    }
}
