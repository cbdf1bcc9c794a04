// Adapter: androidx.media3.exoplayer.DefaultRenderersFactory (the player builder's renderers factory supplier
// makes one per call).
package app.media2;

import android.content.Context;

import androidx.media3.exoplayer.DefaultRenderersFactory;

public class ConnectivityMonitor extends DefaultRenderersFactory {
    public ConnectivityMonitor(Context context) {
        super(context);
    }
}
