// Adapter: androidx.media3.exoplayer.source.MediaSource.MediaPeriodId (final there, so held, not extended);
// equal ids compare and hash as the real ones do.
package app.source;

import androidx.media3.exoplayer.source.MediaSource;

public final class PeriodId {
    public final MediaSource.MediaPeriodId id;

    public PeriodId(MediaSource.MediaPeriodId id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof PeriodId && id.equals(((PeriodId) obj).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
