// Adapter: androidx.media3.datasource.DataSpec (final there, so held as spec; a = uri).
package app.datasource;

import android.net.Uri;

import androidx.media3.datasource.DataSpec;

public final class l_2 {
    public final DataSpec spec;
    public final Uri a;

    public l_2(DataSpec spec) {
        this.spec = spec;
        this.a = spec.uri;
    }
}
