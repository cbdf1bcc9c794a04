// Stand-in: CameraX view.PreviewView under its renamed name (a plain view on the host: no preview stream).
package y0;

import android.content.Context;
import android.widget.FrameLayout;

public class h_2 extends FrameLayout {
    public h_2(Context context) {
        super(context);
    }
}
