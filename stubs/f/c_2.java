// Adapter: ActivityResultContracts.PickVisualMedia.VideoOnly.
package f;

import androidx.activity.result.contract.ActivityResultContracts;

public final class c_2 {
    public static final ActivityResultContracts.PickVisualMedia.VisualMediaType a = ActivityResultContracts.PickVisualMedia.VideoOnly.INSTANCE;
}
