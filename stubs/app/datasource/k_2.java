// Adapter: androidx.media3.datasource.DataSourceException (reason = a PlaybackException error code).
package app.datasource;

import androidx.media3.datasource.DataSourceException;

public class k_2 extends DataSourceException {
    public k_2(String message, Throwable cause, int reason) {
        super(message, cause, reason);
    }
}
