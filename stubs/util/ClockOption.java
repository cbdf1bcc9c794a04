// Adapter: androidx.media3.common.util.Clock (DEFAULT = the system clock, app.util.ClockOption.DEFAULT).
package util;

import androidx.media3.common.util.Clock;

public interface ClockOption extends Clock {
    ClockOption DEFAULT = app.util.ClockOption.DEFAULT;
}
