// Adapter: androidx.activity.result.PickVisualMediaRequest as built field by field (a = mediaType).
package e;

import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

import events.NavigationEvent;

public final class g_2 extends NavigationEvent {
    public ActivityResultContracts.PickVisualMedia.VisualMediaType a = ActivityResultContracts.PickVisualMedia.ImageAndVideo.INSTANCE;

    @Override
    public PickVisualMediaRequest request() {
        return new PickVisualMediaRequest.Builder().setMediaType(a).build();
    }
}
