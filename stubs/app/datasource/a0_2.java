// Adapter: androidx.media3.datasource.TransferListener.
package app.datasource;

import androidx.media3.datasource.TransferListener;

public interface a0_2 extends TransferListener {
}
