// Adapter: androidx.core.splashscreen.SplashScreen's implementation from API 31 (installSplashScreen picks it there).
package startup;

import android.app.Activity;

import dispatch.LoadMakesTask;

public final class AnalysisMutation extends LoadMakesTask {
    public AnalysisMutation(Activity activity) {
        super(activity, 0);
    }
}
