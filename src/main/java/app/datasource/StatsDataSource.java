/*
 * Wraps another h_2 source, forwards every call to it, counts the bytes its reads return, and
 * records the uri and header map the upstream reports after each open. a first stores the
 * requested uri. Then, in a finally block, it replaces that uri with the upstream's u() when that
 * is non-null and copies the upstream's m() map. The fields therefore reflect the last open
 * whether it returned or threw.
 */
package app.datasource;

import android.net.Uri;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.Map;

import t5.k0_2;

import app.datasource.a0_2;
import app.datasource.a_2;
import app.datasource.b0_2;
import app.datasource.d_2;
import app.datasource.h_2;
import app.datasource.k_2;
import app.datasource.l_2;
import app.datasource.q_2;
import app.datasource.t_2;
import app.datasource.x_2;

public final class StatsDataSource implements h_2 {

    /**
     * Running total over every open, never reset by a or close; -1 results are not added, so reads
     * of 10, 5 and then -1 leave 15.
     */
    public long bytesRead;
    public Uri uri;
    public Map responseHeaders;
    public final h_2 upstream;

    public StatsDataSource(h_2 dataSource) {
        // Throws NullPointerException at once on a null upstream instead of on first use.
        dataSource.getClass();
        this.upstream = dataSource;
        this.uri = Uri.EMPTY;
        this.responseHeaders = Collections.emptyMap();
    }

    @Override
    public final long a(l_2 dataSpec) throws UnsupportedEncodingException, k0_2, k_2 {
        h_2 upstream = this.upstream;
        // The requested uri stays in place only if the upstream reports a null uri afterwards.
        this.uri = dataSpec.a;
        this.responseHeaders = Collections.emptyMap();
        try {
            return upstream.a(dataSpec);
        } finally {
            // Keep the upstream's resolved uri and headers even when opening failed
            Uri resolvedUri = upstream.u();
            if (resolvedUri != null) {
                this.uri = resolvedUri;
            }
            this.responseHeaders = upstream.m();
        }
    }

    @Override
    public final void close() throws a_2, d_2, q_2, t_2, x_2 {
        this.upstream.close();
    }

    @Override
    public final Map m() {
        return this.upstream.m();
    }

    @Override
    public final void r(a0_2 transferListener) {
        transferListener.getClass();
        this.upstream.r(transferListener);
    }

    @Override
    public final int read(byte[] bArr, int i, int i2) throws a_2, b0_2, d_2, q_2, t_2, x_2 {
        // The count is taken from the upstream's return value, not from i2, so short reads are
        // counted exactly.
        int read = this.upstream.read(bArr, i, i2);
        if (read != -1) {
            this.bytesRead += read;
        }
        return read;
    }

    @Override
    public final Uri u() {
        return this.upstream.u();
    }
}
