/*
 * Static forwarders that pass every argument through to ScreensKt's NavigationRow and Divider
 * unchanged, so the rows look the same wherever they are called.
 */
package settings;

import androidx.compose.runtime.Composer;
import app.ui4.ScreensKt;
import kotlin.jvm.functions.Function0;

/** The settings rows under the names the About rows call: ScreensKt's NavigationRow and Divider. */
public final class SettingsComponents {
    private SettingsComponents() {
    }

    public static void SettingsItem(String title, String subtitle, String value, boolean showChevron, long titleColor,
            androidx.compose.ui.Modifier modifier, Function0 onClick, Composer composer, int changed, int defaults) {
        ScreensKt.NavigationRow(title, subtitle, value, showChevron, titleColor, modifier, onClick, composer, changed, defaults);
    }

    /**
     * The parameters here are in the order (changed, composer), while Divider takes (composer,
     * changed); callers must use this order.
     */
    public static void SettingsDivider(int changed, Composer composer) {
        ScreensKt.Divider(composer, changed);
    }
}
