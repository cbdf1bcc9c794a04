package app.training;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import java.io.File;
import java.util.List;
import java.util.function.BooleanSupplier;
import net.zaltalio.hoopclip.HoopClipApp;
import net.zaltalio.hoopclip.MainActivity;
import net.zaltalio.hoopclip.StartTest;
import net.zaltalio.hoopclip.analysis.TrainingFormTest;
import net.zaltalio.hoopclip.data.TrainingRepository;
import net.zaltalio.hoopclip.data.TrainingSession;
import net.zaltalio.hoopclip.data.TrainingStatus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/**
 * J10 from MainActivity's training tab (训练): the side card opens the system picker for videos, the
 * picked shot is imported and analysed, its report shows metrics and issues, is analysed again and
 * deleted; a clip under 3 s is refused with the app's own message.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TrainingPickTest {
    private final HoopClipApp app = (HoopClipApp) RuntimeEnvironment.getApplication();

    private MainActivity trainingTab() {
        app.appPreferences.setHasAcceptedLegal(true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartTest.click(activity, "训练");
        return activity;
    }

    /** Picks the video on the side card, as the system picker hands it back. */
    private static void pickSide(MainActivity activity, File video) {
        StartTest.click(activity, "侧视·投篮");
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        assertTrue(request.intent.getAction(), request.intent.getType() == null || request.intent.getType().startsWith("video"));
        shadow.receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
    }

    private static void await(MainActivity activity, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(StartTest.screenText(activity).toString(), done.getAsBoolean());
    }

    private static TrainingStatus status(TrainingRepository repository) {
        List<TrainingSession> sessions = repository.getSessions().getValue();
        return sessions.isEmpty() ? null : sessions.get(0).getStatus();
    }

    @Test
    public void aPickedSideShotIsReportedAnalysedAgainAndDeleted() throws Exception {
        MainActivity activity = trainingTab();
        TrainingRepository repository = app.trainingRepository;
        pickSide(activity, TrainingFormTest.shotVideo(activity.getCacheDir(), 4.0));
        await(activity, () -> status(repository) == TrainingStatus.READY);
        TrainingSession session = repository.getSessions().getValue().get(0);
        assertTrue(new File(app.getFilesDir(), "training/" + session.getId() + "-set.jpg").exists());

        StartTest.click(activity, "侧视 · 投篮训练");
        List<String> report = StartTest.screenText(activity);
        System.out.println(report);
        assertTrue(report.toString(), report.contains(session.getReport().getMetrics().get(0).getName()));
        assertTrue(report.toString(), report.contains(session.getReport().getIssues().get(0).getTitle()));

        StartTest.click(activity, "重新分析");
        assertEquals(TrainingStatus.ANALYZING, status(repository));
        await(activity, () -> status(repository) == TrainingStatus.READY);

        activity.onBackPressed();
        for (SemanticsNode node : StartTest.nodes(activity)) {
            if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnLongClick())) {
                node.getConfig().get(SemanticsActions.INSTANCE.getOnLongClick()).getAction().invoke();
            }
        }
        StartTest.click(activity, "删除");
        assertTrue(repository.getSessions().getValue().isEmpty());
        assertFalse(repository.videoFile(session).exists());
    }

    @Test
    public void aClipUnderThreeSecondsIsRefusedWithTheAppsMessage() throws Exception {
        MainActivity activity = trainingTab();
        pickSide(activity, TrainingFormTest.shotVideo(activity.getCacheDir(), 2.0));
        await(activity, () -> StartTest.screenText(activity).contains("无法导入视频"));
        assertTrue(StartTest.screenText(activity).contains("视频太短。单次完整出手建议 5–12 秒，至少 3 秒。"));
        assertTrue(app.trainingRepository.getSessions().getValue().isEmpty());
    }
}
