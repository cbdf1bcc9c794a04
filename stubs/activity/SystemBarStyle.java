// Adapter: androidx.activity.SystemBarStyle.auto(lightScrim, darkScrim, detectDarkMode).
package activity;

public final class SystemBarStyle {
    public final androidx.activity.SystemBarStyle style;

    public SystemBarStyle(int lightScrim, int darkScrim, LightCheck detectDarkMode) {
        this.style = androidx.activity.SystemBarStyle.auto(lightScrim, darkScrim, detectDarkMode);
    }
}
