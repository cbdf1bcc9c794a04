// Adapter: androidx.media3.exoplayer.DefaultLivePlaybackSpeedControl, made from the two durations the player
// builder gives (us): the live offset error still played at unit speed and the target offset increment on
// rebuffer; the rest are the library defaults.
package app.media2;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.DefaultLivePlaybackSpeedControl;

public final class ProgressCallback {
    public final DefaultLivePlaybackSpeedControl control;

    public ProgressCallback(long maxLiveOffsetErrorUsForUnitSpeed, long targetLiveOffsetIncrementOnRebufferUs) {
        this.control = new DefaultLivePlaybackSpeedControl.Builder()
                .setMaxLiveOffsetErrorMsForUnitSpeed(Util.usToMs(maxLiveOffsetErrorUsForUnitSpeed))
                .setTargetLiveOffsetIncrementOnRebufferMs(Util.usToMs(targetLiveOffsetIncrementOnRebufferUs))
                .build();
    }
}
