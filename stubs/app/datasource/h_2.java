// Adapter: androidx.media3.datasource.DataSource under its R8 name (a = open, m = getResponseHeaders,
// r = addTransferListener, u = getUri; read and close keep their names). The throws clauses are the
// exceptions the tree's implementation declares for each call.
package app.datasource;

import android.net.Uri;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public interface h_2 {
    long a(l_2 dataSpec) throws UnsupportedEncodingException, t5.k0_2, k_2;

    void close() throws a_2, d_2, q_2, t_2, x_2;

    Map m();

    void r(a0_2 transferListener);

    int read(byte[] buffer, int offset, int length) throws a_2, b0_2, d_2, q_2, t_2, x_2;

    Uri u();
}
