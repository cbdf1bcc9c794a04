// Adapter: foundation's Image(ImageBitmap, contentDescription, modifier, contentScale) as the app's code
// calls it under this package's name (the image cropped to fill its box).
package images;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ImageComposables {
    private ImageComposables() {
    }

    public static void image(graphics.BitmapImage bitmap, String contentDescription, Modifier modifier, Composer composer,
            int changed) {
        Images.cropped(bitmap.real, contentDescription, l1.Glue.mod(modifier), l1.Glue.composer(composer), 0);
    }
}
