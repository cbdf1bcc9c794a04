// Adapter: androidx.core.splashscreen.SplashScreen's implementation below API 31 (install = installSplashScreen,
// which applies the activity theme's postSplashScreenTheme).
package dispatch;

import android.app.Activity;

import androidx.core.splashscreen.SplashScreen;

public class LoadMakesTask {
    public final Activity activity;
    public final int kind;

    public LoadMakesTask(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public void install() {
        SplashScreen.installSplashScreen(activity);
    }
}
