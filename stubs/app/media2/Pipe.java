// Adapter: androidx.media3.exoplayer.SeekParameters (final there, so held; DEFAULT = SeekParameters.DEFAULT).
package app.media2;

import androidx.media3.exoplayer.SeekParameters;

public final class Pipe {
    public static final Pipe DEFAULT = new Pipe(SeekParameters.DEFAULT);

    public final SeekParameters parameters;

    public Pipe(SeekParameters parameters) {
        this.parameters = parameters;
    }
}
