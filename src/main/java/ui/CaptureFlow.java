package ui;

import android.app.Activity;

import app.capture.Composer;
import app.media.session.ComposableLambda;
import app.screen.AnalysisLaunchContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import net.zaltalio.hoopclip.HoopClipApp;

/**
 * The activity's root content (MainActivity builds it with id 0): the home screen with the
 * repositories, preferences and runtime bridge that HoopClipApp made, inside the app theme.
 */
public final class CaptureFlow implements Function2 {
    public final int $r8$classId;
    public final Activity $activity;

    public CaptureFlow(Activity activity, int i) {
        this.$r8$classId = i;
        this.$activity = activity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Integer) obj2).intValue();
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            HoopClipApp app = (HoopClipApp) this.$activity.getApplication();
            AnalysisLaunchContent home = new AnalysisLaunchContent(app.sessionRepository, app.appPreferences, app.runtimeBridge, app.trainingRepository, 0, 0);
            AppThemeKt.AppTheme(new ComposableLambda(-1170213372, home, true), l1.Glue.composer(composer), 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
