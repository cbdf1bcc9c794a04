// Adapter: androidx.media3.common.AudioAttributes (final there, so held; DEFAULT = AudioAttributes.DEFAULT).
package app.mediacommon;

import androidx.media3.common.AudioAttributes;

public final class AudioSettings {
    public static final AudioSettings DEFAULT = new AudioSettings(AudioAttributes.DEFAULT);

    public final AudioAttributes attributes;

    public AudioSettings(AudioAttributes attributes) {
        this.attributes = attributes;
    }
}
