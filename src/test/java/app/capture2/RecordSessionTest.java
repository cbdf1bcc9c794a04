/*
 * Drives the recording screen in Robolectric with a shadowed back camera and granted permissions.
 * The screen is either composed alone for a session taken from the repository, or reached by
 * starting MainActivity and pressing the capture tab's start button. Every read of the screen
 * first runs idle, which pushes snapshot changes, sends a frame on the test's own clock and runs
 * the main looper. It then gathers semantics nodes from the view and from any showing dialogs.
 * Buttons are found by their index among the clickable nodes or by the text inside them. The tests
 * check the repository's stored session, its video file and status, or the texts on screen.
 */
package app.capture2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.view.Choreographer;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.BroadcastFrameClock;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Recomposer;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import app.media.session.ComposableLambda;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import net.zaltalio.hoopclip.HoopClipApp;
import net.zaltalio.hoopclip.MainActivity;
import net.zaltalio.hoopclip.data.CaptureSession;
import net.zaltalio.hoopclip.data.EventSource;
import net.zaltalio.hoopclip.data.SessionRepository;
import net.zaltalio.hoopclip.data.SessionStatus;
import net.zaltalio.hoopclip.data.ShotEvent;

import net.zaltalio.hoopclip.StartTest;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.util.ReflectionHelpers;

/**
 * J3: a recording made on the recording screen with the host's back camera (Robolectric's camera
 * shadows; the CameraX stand-in records plain frames into the session's MP4), and its start from the
 * capture tab of the running app.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RecordSessionTest {
    private HoopClipApp app;
    private SessionRepository repo;
    private View view;
    /**
     * Frame source for the Recomposer made in show, so frames reach the screen only when idle
     * sends them.
     */
    private final BroadcastFrameClock clock = new BroadcastFrameClock(null);
    /**
     * Set by the screen's finish callback to the id it hands back; await polls it.
     */
    private String finished;
    /**
     * Set by the screen's close callback; the abandon test awaits it, and the no-camera test
     * checks it directly.
     */
    private boolean closed;

    @Before
    public void setUp() {
        app = (HoopClipApp) RuntimeEnvironment.getApplication();
        repo = app.sessionRepository;
        // Registers camera "0" facing back so the screen has a back camera to bind; the no-camera
        // test removes it again.
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(back).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        shadowOf((CameraManager) app.getSystemService(CameraManager.class)).addCamera("0", back);
        // Both permissions are granted here by default; single tests deny one or both afterwards.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // The main thread's Choreographer outlives a test and waits for a frame the last test's looper
        // dropped: it starts anew.
        ((ThreadLocal<?>) ReflectionHelpers.getStaticField(Choreographer.class, "sThreadInstance")).remove();
    }

    private void show(CaptureSession session) {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        ComposeView view = new ComposeView(activity);
        this.view = view;
        // The screen recomposes on this test's own frames (Compose's UI dispatcher is made once per
        // process, on the first test's looper).
        Recomposer recomposer = new Recomposer(Dispatchers.getMain().plus(clock));
        // Started undispatched, so the recompose loop is already running when the view gets its
        // parent context and content.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(clock)), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.UNDISPATCHED, (scope, continuation) -> recomposer.runRecomposeAndApplyChanges(continuation));
        // Set before the content, so the composition is created under this recomposer and its
        // clock.
        view.setParentCompositionContext(recomposer);
        activity.setContentView(view);
        view.setContent(new ComposableLambda(-1, (kotlin.jvm.functions.Function2) (c, changed) -> {
            // The two lambdas are the screen's close and finish callbacks; tests read closed and
            // finished to learn how the screen ended.
            RecordingScreen.recordingScreen(session, repo, app.appPreferences, () -> {
                closed = true;
                return Unit.INSTANCE;
            }, id -> {
                finished = (String) id;
                return Unit.INSTANCE;
            }, (Composer) c, 0);
            return Unit.INSTANCE;
        }, true));
        // One idle, so the first frame is composed before the test reads any nodes.
        idle();
    }

    /** Starts the app on its capture tab (consent given, guide seen, room on the disk) and presses 开始录制. */
    private MainActivity startFromCaptureTab() {
        app.appPreferences.setHasAcceptedLegal(true);
        app.appPreferences.setHasSeenRecordingGuide(true);
        // Registers a large free size for the files directory so the room check before recording
        // passes.
        ShadowStatFs.registerStats(app.getFilesDir(), 1_000_000, 1_000_000, 1_000_000);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // From here on the screen is read from the activity's content view, not from a view made
        // by show.
        view = activity.findViewById(android.R.id.content);
        clickText("开始录制");
        return activity;
    }

    /**
     * Runs what is due on the main looper, frames included (they need the clock to move). State
     * written outside composition is sent on by hand: Compose's global snapshot watcher starts once
     * per process, on the first test's main looper.
     */
    private void idle() {
        Snapshot.Companion.sendApplyNotifications();
        clock.sendFrame(System.nanoTime());
        // Twenty milliseconds of looper time, so delayed main-thread work due within that span
        // runs too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Every node on screen: the screen first, then the dialogs that are showing. */
    private List<SemanticsNode> all() {
        idle();
        List<SemanticsNode> all = new ArrayList<>();
        StartTest.collect(view, all);
        // Dialog nodes come after the screen's own, so indexes into clickable() count the screen's
        // buttons first.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) StartTest.collect(dialog.getWindow().getDecorView(), all);
        }
        return all;
    }

    private List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (SemanticsNode node : all()) {
            SemanticsConfiguration config = node.getConfig();
            if (config.contains(SemanticsProperties.INSTANCE.getText())) {
                for (AnnotatedString text : config.get(SemanticsProperties.INSTANCE.getText())) texts.add(text.getText());
            }
        }
        return texts;
    }

    private List<SemanticsNode> clickable() {
        List<SemanticsNode> clickable = new ArrayList<>();
        for (SemanticsNode node : all()) {
            if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) clickable.add(node);
        }
        return clickable;
    }

    private void click(SemanticsNode node) {
        Function0 action = node.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction();
        assertTrue((Boolean) action.invoke());
        idle();
    }

    /** Clicks the button that holds the text (the dialogs' buttons). */
    private void clickText(String text) {
        for (SemanticsNode node : clickable()) {
            List<SemanticsNode> inside = new ArrayList<>();
            StartTest.collect(node, inside);
            for (SemanticsNode n : inside) {
                SemanticsConfiguration config = n.getConfig();
                if (config.contains(SemanticsProperties.INSTANCE.getText())
                        && config.get(SemanticsProperties.INSTANCE.getText()).get(0).getText().equals(text)) {
                    click(node);
                    return;
                }
            }
        }
        throw new AssertionError("no button " + text + " in " + texts());
    }

    /** Runs the main looper while the recorder and the IO work finish on their threads. */
    private void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        // At most 400 rounds of 25 ms sleep plus idle time, so roughly ten seconds before the
        // final assertion fails.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(25);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Starts the recording on the screen and records for about a second. */
    private void record() throws InterruptedException {
        // Before the start: close and the record button (enabled once the camera is bound).
        List<SemanticsNode> buttons = clickable();
        // The failure messages carry the screen's texts. Index 0 is close and index 1 the record
        // button, which must not be disabled.
        assertEquals(texts().toString(), 2, buttons.size());
        assertFalse(texts().toString(), buttons.get(1).getConfig().contains(SemanticsProperties.INSTANCE.getDisabled()));
        click(buttons.get(1));
        // The real sleep lets the recorder thread write for a second, while the looper is idled
        // for the same second of its own time.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void recordingMarkedAndStoppedIsStoredWithItsVideoAndMakeAndQueuedForAnalysis() throws Exception {
        CaptureSession session = repo.startRecording();
        show(session);
        record();
        // Recording: close, "+" and stop.
        List<SemanticsNode> buttons = clickable();
        // While recording, the order is close, "+" and stop. Index 1 marks a shot, which shows up
        // as the text "1", and index 2 stops.
        assertEquals(3, buttons.size());
        click(buttons.get(1));
        assertTrue(texts().contains("1"));
        click(clickable().get(2));
        // Stopping asks for confirmation in a dialog. 结束并分析 ends the recording, and the finish
        // callback then hands over the session id.
        clickText("结束并分析");
        await(() -> finished != null);

        assertEquals(session.getId(), finished);
        CaptureSession stored = repo.session(session.getId());
        assertNotNull(stored);
        File video = repo.videoFile(stored);
        assertTrue(video.length() > 0);
        // A non-empty video longer than half a second shows the recorder really wrote the second
        // recorded in record.
        assertTrue(stored.getDuration() > 0.5);
        List<ShotEvent> manual = new ArrayList<>();
        for (ShotEvent event : stored.getEvents()) if (event.getSource() == EventSource.MANUAL) manual.add(event);
        assertEquals(1, manual.size());
        // The mark was pressed right after the one-second recording, so its time sits near 1.0 s;
        // 0.2 s of slack covers the idles around the click.
        assertEquals(1.0, manual.get(0).getTEvent(), 0.2);
        // A stopped recording is handed on to analysis, so its status is ANALYZING as soon as the
        // finish is reported.
        assertEquals(SessionStatus.ANALYZING, stored.getStatus());
    }

    @Test
    public void abandoningARecordingDeletesItsSessionAndVideo() throws Exception {
        CaptureSession session = repo.startRecording();
        show(session);
        record();
        // Index 0 is close. While recording it asks first, and 放弃 in that dialog discards the
        // recording before the close callback fires.
        click(clickable().get(0));
        clickText("放弃");
        await(() -> closed);

        // Both the repository entry and the video on disk are gone once closed is set.
        assertNull(repo.session(session.getId()));
        assertFalse(repo.videoFile(session).exists());
    }

    @Test
    public void withoutTheMicrophoneTheRecordingGoesOnAndTheAppSaysItHasNoSound() throws Exception {
        // Only the microphone is denied, after setUp granted both.
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO);
        CaptureSession session = repo.startRecording();
        show(session);
        record();

        assertTrue(texts().contains("未开启麦克风"));
        // Dismissing the notice with 继续录制 keeps the recording going, shown by the three recording
        // buttons and the existing video file.
        clickText("继续录制");
        assertFalse(texts().contains("未开启麦克风"));
        assertEquals(3, clickable().size()); // still recording: close, "+" and stop
        assertTrue(repo.videoFile(session).exists());
    }

    @Test
    public void withoutABackCameraTheAppSaysItCannotRecordAndClosingDeletesTheSession() throws Exception {
        // With camera "0" removed there is no back camera. The screen shows 无法录制 without any
        // record step, and its 关闭 button both closes and deletes the started session.
        shadowOf((CameraManager) app.getSystemService(CameraManager.class)).removeCamera("0");
        CaptureSession session = repo.startRecording();
        show(session);

        assertTrue(texts().contains("无法录制"));
        clickText("关闭");
        assertTrue(closed);
        assertNull(repo.session(session.getId()));
    }

    @Test
    public void startingFromTheCaptureTabOpensTheRecordingScreenOnANewRecordingSession() {
        startFromCaptureTab();

        // The recording screen's guide text shows, and exactly one session exists, still
        // RECORDING, created by the tab's start button.
        assertTrue(texts().toString(), texts().contains("对准篮筐，底部看到三分线。"));
        List<CaptureSession> sessions = repo.getSessions().getValue();
        assertEquals(1, sessions.size());
        assertEquals(SessionStatus.RECORDING, sessions.get(0).getStatus());
    }

    @Test
    public void withTheCameraPermissionDeniedTheCaptureTabAsksForItInTheSettings() {
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        MainActivity activity = startFromCaptureTab();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The shadow does not answer the request itself, so the denial is delivered by hand with
        // -1, PackageManager.PERMISSION_DENIED, for both permissions.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {-1, -1});

        assertTrue(texts().toString(), texts().containsAll(List.of("需要相机权限", "请在系统设置中允许我要灌篮使用相机和麦克风，才能开始录制。")));
        // No session is created while the camera is refused.
        assertTrue(repo.getSessions().getValue().isEmpty());
    }
}
