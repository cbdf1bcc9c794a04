// Stand-in: Chaquopy's Android platform, giving the runtime the application context.
package com.chaquo.python.android;

import android.content.Context;
import com.chaquo.python.Python;

public final class AndroidPlatform extends Python.Platform {
    private final Context context;

    public AndroidPlatform(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public Context getContext() {
        return context;
    }
}
