package app.media3;

import android.content.Context;

import app.auth.AuthManager;

/**
 * The app's runtime bridge, made once by HoopClipApp and handed to the home, capture, session and
 * settings screens (as their navigator/auth object). The app has no account, so it only carries
 * the application context.
 */
public class DataBuffer implements y8.l_2, AuthManager {
    public final Object target;

    public DataBuffer(Context context) {
        this.target = context.getApplicationContext();
    }
}
