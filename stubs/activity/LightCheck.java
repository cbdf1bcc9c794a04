// Adapter: the detectDarkMode function of androidx.activity.SystemBarStyle.auto (night mode of the resources).
package activity;

import android.content.res.Configuration;
import android.content.res.Resources;

import kotlin.jvm.functions.Function1;

public final class LightCheck implements Function1<Resources, Boolean> {
    public static final LightCheck INSTANCE = new LightCheck();

    @Override
    public Boolean invoke(Resources resources) {
        return (resources.getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }
}
