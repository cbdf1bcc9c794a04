/*
 * Drives HoopClipApp's own SessionRepository through its main flows. These are importing a video
 * (with too-short input refused), running analysis through AnalysisForegroundService, pausing and
 * resuming it, adding manual makes and players that persist to sessions.json, deleting a session,
 * and reading an older JSON record. Test videos are either JCodec-encoded noise or painted match
 * frames in the detector's colours. Looper helpers run the main thread by hand, and
 * startedServiceActions drains the recorded service starts so each check sees only new ones.
 */
package net.zaltalio.hoopclip.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.zaltalio.hoopclip.HighlightsTabTest;
import net.zaltalio.hoopclip.HoopClipApp;
import net.zaltalio.hoopclip.MainActivity;
import net.zaltalio.hoopclip.StartTest;
import net.zaltalio.hoopclip.analysis.AnalysisForegroundService;
import net.zaltalio.hoopclip.analysis.JCodecShadows;

import org.jcodec.api.SequenceEncoder;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Picture;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;

/** J4, J5 (import from MainActivity, 收起 and its controls), J8, J10 (data side) and J14 through HoopClipApp's own repositories. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SessionDataTest {
    /**
     * Cast from the application Robolectric builds for this class; no application override is
     * configured here, unlike the other tests.
     */
    private HoopClipApp app;
    private SessionRepository repo;
    /**
     * Progress samples taken by awaitAnalysis; the import test checks that they never fall.
     */
    private final List<Double> progress = new ArrayList<>();

    @BeforeClass
    public static void openCv() throws IOException {
        // Installed once for the whole class, before any test.
        JCodecShadows.installOpenCv();
    }

    @Before
    public void setUp() {
        app = (HoopClipApp) RuntimeEnvironment.getApplication();
        repo = app.sessionRepository;
        // Cleared before each test so a latch set by the import test does not carry into the next
        // one.
        JCodecShadows.hold = null;
    }

    /** An H.264 MP4 of noise frames (noise keeps it above the 8 KiB floor even when short). */
    static Uri video(File dir, String name, int frames, int fps) throws IOException {
        File file = new File(dir, name);
        SequenceEncoder encoder = SequenceEncoder.createSequenceEncoder(file, fps);
        // A fixed seed of 7 gives the same noise bytes, and so the same file, on every run.
        Random random = new Random(7);
        for (int i = 0; i < frames; i++) {
            Picture picture = Picture.create(160, 96, ColorSpace.RGB);
            // Fills plane 0 of each 160x96 RGB picture with random bytes.
            random.nextBytes(picture.getPlaneData(0));
            encoder.encodeNativeFrame(picture);
        }
        encoder.finish();
        return Uri.fromFile(file);
    }

    /**
     * A made 5 s match at 15 fps in the colours the detector stand-in sees: a blue player, a red
     * rim, and an orange ball shot from the player's hands through the rim at 2.0 s.
     */
    private Uri matchVideo() throws IOException {
        // 75 frames at 15 fps make a 5 s video.
        List<int[]> frames = new ArrayList<>();
        for (int i = 0; i < 75; i++) {
            // s is the time since the ball leaves the player's hands at 1.0 s.
            double t = i / 15.0, s = t - 1.0;
            // The ball sits at (58, 84) before 1.0 s and again from 2.7 s on.
            boolean held = t < 1.0 || t >= 2.7;
            // x covers 188 px in the first second of flight, reaching 246, the centre of the rim's
            // 226..265 columns. After that it drifts 10 px per second.
            double bx = held ? 58 : 58 + (s <= 1 ? 188 * s : 188 + 10 * (s - 1));
            // At s = 1 the parabola gives 84 - 215.7 + 203.7 = 72, inside the rim rows 70..74.
            // Later values are capped at 170, so the ball rests low in the frame.
            double by = held ? 84 : Math.min(84 - 215.7 * s + 203.7 * s * s, 170);
            int[] pixels = new int[320 * 180];
            for (int y = 0; y < 180; y++) {
                for (int x = 0; x < 320; x++) {
                    boolean rim = x >= 226 && x < 266 && y >= 70 && y < 75;
                    boolean player = x >= 40 && x < 64 && y >= 88 && y < 176;
                    // Squared distance up to 25 makes a ball of radius 5.
                    boolean ball = (x - bx) * (x - bx) + (y - by) * (y - by) <= 25;
                    // The ball is tested first, so it paints over the rim and the player where
                    // they overlap.
                    pixels[y * 320 + x] = ball ? 0xffff8c00 : rim ? 0xffe60d0d : player ? 0xff1a40e6
                            : 0xff737373;
                }
            }
            frames.add(pixels);
        }
        File file = new File(app.getCacheDir(), "match.mp4");
        JCodecShadows.writeVideo(file, 15, 320, 180, frames);
        return Uri.fromFile(file);
    }

    private CaptureSession current(String id) {
        return repo.session(id);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<String> startedServiceActions() {
        ShadowApplication shadow = shadowOf(app);
        java.util.ArrayList<String> actions = new java.util.ArrayList<>();
        // Pulls every queued start until none is left, and requires each one to target
        // AnalysisForegroundService.
        for (Intent intent; (intent = shadow.getNextStartedService()) != null; ) {
            assertEquals(AnalysisForegroundService.class.getName(), intent.getComponent().getClassName());
            actions.add(intent.getAction());
        }
        return actions;
    }

    @Test
    public void importedMatchVideoIsAnalysedOnceWhenTheSheetIsPutAway() throws IOException {
        app.appPreferences.setHasAcceptedLegal(true);
        JCodecShadows.hold = new java.util.concurrent.CountDownLatch(1);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartTest.click(activity, "上传已有视频");
        // Discards starts recorded before the import, so the count checked later covers this run
        // only.
        startedServiceActions();
        ShadowActivity picker = shadowOf(activity);
        ShadowActivity.IntentForResult request = picker.getNextStartedActivityForResult();
        // Answers the picker's request with the painted match video as the chosen file.
        picker.receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(matchVideo()));
        // While a session is analysed the screen animates: the looper is run a bounded number of tasks at a time.
        for (int i = 0; i < 600 && repo.getSessions().getValue().isEmpty(); i++) HighlightsTabTest.screen(activity);
        CaptureSession session = repo.getSessions().getValue().get(0);

        File copy = repo.videoFile(session);
        assertEquals(new File(app.getFilesDir(), "sessions"), copy.getParentFile());
        // The imported copy must be at least 8192 bytes, the 8 KiB floor.
        assertTrue(copy.length() >= 8192);
        assertEquals(SessionStatus.ANALYZING, session.getStatus());
        // 75 frames at 15 fps should read back as 5.0 s, within 0.1.
        assertEquals(5.0, session.getDuration(), 0.1);
        assertTrue(new File(app.getFilesDir(), "sessions/sessions.json").exists());

        // The card opens the analysis sheet; 收起 closes it and the analysis goes on once, in the background.
        HighlightsTabTest.tap(activity, HighlightsTabTest.screen(activity).stream().filter(t -> t.startsWith("正在分析")).findFirst().get());
        HighlightsTabTest.tap(activity, "收起");
        assertFalse(HighlightsTabTest.screen(activity).contains("收起"));
        // The latch is released only after the sheet is closed.
        JCodecShadows.hold.countDown();
        CaptureSession done = awaitAnalysis(session.getId());
        assertEquals(done.getFailureReason(), SessionStatus.READY, done.getStatus());
        assertEquals(1, done.getEvents().size());
        // One make near 2.0 s, when the ball passes through the rim at s = 1.
        assertEquals(2.0, done.getEvents().get(0).getTEvent(), 0.3);
        assertEquals("分析完成，可在「集锦」查看。", repo.getToastMessage().getValue());
        // One run: started once, its progress only rising, and the emptied queue stops the service (a run an
        // earlier test left going may add a STOP of its own).
        List<String> actions = startedServiceActions();
        assertEquals(actions.toString(), 1, java.util.Collections.frequency(actions, AnalysisForegroundService.ACTION_START));
        assertEquals(AnalysisForegroundService.ACTION_STOP, actions.get(actions.size() - 1));
        for (int i = 1; i < progress.size(); i++) assertTrue(progress.toString(), progress.get(i) >= progress.get(i - 1));
    }

    private CaptureSession awaitAnalysis(String id) {
        // Waits at most 120 s. If the deadline passes, the session comes back still ANALYZING and
        // the caller's status check fails.
        long deadline = System.currentTimeMillis() + 120_000;
        while (current(id).getStatus() == SessionStatus.ANALYZING && System.currentTimeMillis() < deadline) {
            // Each pass runs at most 100 queued main-thread tasks, then samples progress. The 20
            // ms sleep gives other threads time to advance.
            for (int k = 0; k < 100 && !shadowOf(Looper.getMainLooper()).isIdle(); k++) shadowOf(Looper.getMainLooper()).runOneTask();
            progress.add(current(id).getAnalysisProgress());
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Runs anything still queued so the final state has been posted.
        idle();
        return current(id);
    }

    @Test
    public void tooShortVideoIsRefusedWithTheAppsMessage() throws IOException {
        // 5 frames at 25 fps last 0.2 s.
        Uri shortVideo = video(app.getCacheDir(), "short.mp4", 5, 25); // 0.2 s
        try {
            repo.importVideo(shortVideo);
            fail("a 0.2 s video was imported");
        } catch (IllegalStateException e) {
            assertEquals("视频太短，换一段半场录像再试。", e.getMessage());
        }
        assertTrue(repo.getSessions().getValue().isEmpty());
        // A refused import leaves no copy in the sessions directory.
        assertFalse(new File(app.getFilesDir(), "sessions/short.mp4").exists());
    }

    @Test
    public void pauseAndResumeDriveTheForegroundService() throws IOException {
        ServiceController<AnalysisForegroundService> controller = Robolectric.buildService(AnalysisForegroundService.class).create();
        AnalysisForegroundService service = controller.get();
        // After create, the service is expected to show foreground notification id 41.
        assertEquals(41, shadowOf(service).getLastForegroundNotificationId());
        CaptureSession session = repo.importVideo(matchVideo());
        String id = session.getId();
        assertTrue(startedServiceActions().contains(AnalysisForegroundService.ACTION_START));

        // 暂停分析: the session keeps its checkpoint and the idle service stops.
        repo.updateProgress(id, 0.3, java.util.Collections.emptyList(), false);
        repo.cancelAnalysis(id);
        idle();
        assertEquals(SessionStatus.CANCELED, current(id).getStatus());
        assertEquals(0.3, current(id).getAnalysisProgress(), 1e-9);
        // With nothing left queued, the service is expected to stop itself.
        assertTrue(shadowOf(service).isStoppedBySelf());

        // 继续分析: queued again, the service is started and shows the progress.
        repo.resumeAnalysis(current(id));
        assertEquals(SessionStatus.ANALYZING, current(id).getStatus());
        assertTrue(startedServiceActions().contains(AnalysisForegroundService.ACTION_START));
        // Advances the main looper's clock by one second before the next progress update.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        repo.updateProgress(id, 0.5, java.util.Collections.emptyList(), false);
        idle();
        Notification shown = shadowOf(service).getLastForegroundNotification();
        // Progress 0.5 is shown as 50 in the notification.
        assertEquals(50, shown.extras.getInt(Notification.EXTRA_PROGRESS));
        controller.destroy();
    }

    @Test
    public void makeAddedByHandIsGivenToAPlayerAndSaved() throws IOException {
        CaptureSession session = repo.importVideo(matchVideo());
        String id = session.getId();
        // Analysis is cancelled before the manual clip is added, and the assertions then expect
        // that clip at index 0.
        repo.cancelAnalysis(id);

        String eventId = repo.addManualClip(id, 2.0);
        ShotEvent make = current(id).getEvents().get(0);
        assertEquals(eventId, make.getId());
        assertEquals(EventKind.MAKE, make.getType());
        assertEquals(EventSource.MANUAL, make.getSource());

        Bitmap portrait = Bitmap.createBitmap(40, 80, Bitmap.Config.ARGB_8888);
        SessionPlayer player = repo.addPlayer(id, portrait, eventId, PortraitKind.values()[0]);
        assertTrue(repo.portraitFile(id, player).exists());

        // A fresh repository reads the assignment back from sessions.json.
        CaptureSession saved = new SessionRepository(app, app.appPreferences).session(id);
        assertEquals(player.getId(), saved.getEvents().get(0).getPlayerId());
        assertTrue(saved.getEvents().get(0).getManualAttribution());
        assertEquals(player.getId(), saved.getScoredPlayers().get(0).getId());
    }

    @Test
    public void deletingASessionRemovesItsFilesAndEntry() throws IOException {
        CaptureSession session = repo.importVideo(matchVideo());
        String id = session.getId();
        String eventId = repo.addManualClip(id, 1.0);
        SessionPlayer player = repo.addPlayer(id, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), eventId, PortraitKind.values()[0]);
        File video = repo.videoFile(session);

        // Deletion is given the current record, read back from the repository after the clip and
        // player were added.
        repo.deleteSession(current(id));

        assertFalse(video.exists());
        assertFalse(repo.portraitFile(id, player).exists());
        assertTrue(repo.getSessions().getValue().isEmpty());
        // A fresh repository is empty too, so the removal reached sessions.json.
        assertTrue(new SessionRepository(app, app.appPreferences).getSessions().getValue().isEmpty());
    }

    @Test
    public void aRecordWithoutNumbersFromAnOlderVersionCanBeSavedAgain() throws Exception {
        // An old-style record with no duration and an event that carries only its type must load
        // and write back a duration of 0.0.
        CaptureSession old = CaptureSession.Companion.fromJson(new JSONObject(
                "{\"id\":\"old\",\"status\":\"ready\",\"events\":[{\"type\":\"make\"}]}"));
        assertEquals(0.0, old.toJson().getDouble("duration"), 0.0);
    }
}
