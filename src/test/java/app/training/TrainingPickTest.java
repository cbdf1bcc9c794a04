/*
 * Runs MainActivity's training tab end to end. The system picker's result is faked by answering
 * the activity's pending request with a file Uri of a generated shot video, and the test then
 * polls the training repository until import and analysis finish. The first test reads the report
 * and places a failed analysis in the saved catalog for a fresh repository to load. It then
 * analyses again and deletes the session. The second test checks that a two-second clip is
 * refused. trainingTab sets legal consent each time, because the activity is built anew.
 */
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
import java.nio.file.Files;
import java.util.List;
import java.util.function.BooleanSupplier;
import net.zaltalio.hoopclip.HoopClipApp;
import net.zaltalio.hoopclip.MainActivity;
import net.zaltalio.hoopclip.StartTest;
import net.zaltalio.hoopclip.analysis.TrainingFormTest;
import net.zaltalio.hoopclip.data.TrainingReport;
import net.zaltalio.hoopclip.data.TrainingRepository;
import net.zaltalio.hoopclip.data.TrainingSession;
import net.zaltalio.hoopclip.data.TrainingStatus;
import org.json.JSONArray;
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
        // Consent is set first so the activity opens on its tabs and 训练 can be clicked.
        StartTest.click(activity, "训练");
        return activity;
    }

    /** Picks the video on the side card, as the system picker hands it back. */
    private static void pickSide(MainActivity activity, File video) {
        StartTest.click(activity, "侧视·投篮");
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        assertEquals("video/*", request.intent.getType());
        shadow.receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
    }

    private static void await(MainActivity activity, BooleanSupplier done) throws InterruptedException {
        // Up to 600 rounds of 100 ms, about a minute, because import and analysis run off the main
        // thread. On failure the message lists the screen's text.
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(StartTest.screenText(activity).toString(), done.getAsBoolean());
    }

    private static TrainingStatus status(TrainingRepository repository) {
        List<TrainingSession> sessions = repository.getSessions().getValue();
        // Null while no session exists; otherwise the status of the first listed session, the only
        // one these tests create.
        return sessions.isEmpty() ? null : sessions.get(0).getStatus();
    }

    @Test
    public void aPickedSideShotIsReportedAnalysedAgainAndDeleted() throws Exception {
        MainActivity activity = trainingTab();
        TrainingRepository repository = app.trainingRepository;
        // A 4.0 s clip, above the 3 s floor that the second test checks.
        pickSide(activity, TrainingFormTest.shotVideo(activity.getCacheDir(), 4.0));
        await(activity, () -> status(repository) == TrainingStatus.READY);
        TrainingSession session = repository.getSessions().getValue().get(0);
        TrainingReport report = session.getReport();

        // Opens the report. The expected metric and issue names come from the stored report, so
        // the test does not fix them itself.
        StartTest.click(activity, "侧视 · 投篮训练");
        List<String> shown = StartTest.screenText(activity);
        assertTrue(shown.toString(), shown.containsAll(List.of("你的动作", "标准动作", report.getMetrics().get(0).getName(),
                report.getIssues().get(0).getTitle())));
        assertFalse(shown.contains("重新分析后显示骨骼对比")); // the set frame is shown beside the standard pose
        // Clicking 出手 brings the report's third metric onto the screen.
        StartTest.click(activity, "出手");
        assertTrue(StartTest.screenText(activity).contains(report.getMetrics().get(2).getName()));

        // 重新分析 is offered where the analysis failed: the catalog of an earlier run holds this
        // video's failed analysis.
        Files.writeString(new File(app.getFilesDir(), "training/sessions.json").toPath(),
                new JSONArray().put(TrainingRepository.markFailed("没有识别到人物，请单人全身入镜后重试。", session).toJson()).toString());
        TrainingRepository restarted = app.trainingRepository = new TrainingRepository(app);
        // A fresh activity, so the screen is bound to the new repository rather than the old one.
        activity = trainingTab();
        StartTest.click(activity, "侧视 · 投篮训练");
        assertTrue(StartTest.screenText(activity).contains("没有识别到人物，请单人全身入镜后重试。"));
        StartTest.click(activity, "重新分析");
        // Re-analysis must bring the session back to READY through the new repository.
        await(activity, () -> status(restarted) == TrainingStatus.READY);
        assertTrue(StartTest.screenText(activity).contains(report.getMetrics().get(0).getName()));

        StartTest.click(activity, "返回");
        // Long-pressing every node that takes a long click brings up the delete option for the
        // listed session.
        for (SemanticsNode node : StartTest.nodes(activity)) {
            if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnLongClick())) {
                node.getConfig().get(SemanticsActions.INSTANCE.getOnLongClick()).getAction().invoke();
            }
        }
        StartTest.click(activity, "删除");
        // Deleting removes the session, its video, and the set-frame image stored beside the
        // catalog. The empty list then shows its placeholder text.
        assertTrue(restarted.getSessions().getValue().isEmpty());
        assertFalse(restarted.videoFile(session).exists());
        assertFalse(new File(app.getFilesDir(), "training/" + session.getId() + "-set.jpg").exists());
        assertTrue(StartTest.screenText(activity).contains("还没有姿势分析"));
    }

    @Test
    public void aClipUnderThreeSecondsIsRefusedWithTheAppsMessage() throws Exception {
        MainActivity activity = trainingTab();
        // A 2.0 s clip, under the 3 s floor. The import fails and the app's message is polled for
        // like an analysis.
        pickSide(activity, TrainingFormTest.shotVideo(activity.getCacheDir(), 2.0));
        await(activity, () -> StartTest.screenText(activity).contains("无法导入视频"));
        assertTrue(StartTest.screenText(activity).contains("视频太短。单次完整出手建议 5–12 秒，至少 3 秒。"));
        // No session is kept for the refused clip.
        assertTrue(app.trainingRepository.getSessions().getValue().isEmpty());
    }
}
