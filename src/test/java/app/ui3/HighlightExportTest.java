package app.ui3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlinx.coroutines.Dispatchers;
import net.zaltalio.hoopclip.HoopClipApp;
import net.zaltalio.hoopclip.MainActivity;
import net.zaltalio.hoopclip.StartTest;
import net.zaltalio.hoopclip.analysis.JCodecShadows;
import net.zaltalio.hoopclip.data.CaptureSession;
import net.zaltalio.hoopclip.data.EventKind;
import net.zaltalio.hoopclip.data.EventSource;
import net.zaltalio.hoopclip.data.PortraitKind;
import net.zaltalio.hoopclip.data.SessionRepository;
import net.zaltalio.hoopclip.data.ShotEvent;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;

/**
 * J9: from MainActivity's 集锦 tab, a session's export button (导出进球合集, or 导出该球员集锦 under a player's
 * filter) opens the options (ExportOptionsColumn); each exports the makes through LoadMakesAction,
 * ExportClipCoroutine, HighlightExporter (intro and outro cards of HighlightFrameRenderer, the clips decoded by
 * VideoFrameAnalyzer, H.264 through MediaCodec and MediaMuxer, handed to JCodec by the test shadows) and
 * MediaSaveCoroutine into MediaStore's Movies/我要灌篮. The session's video is 24 fps.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HighlightExportTest {
    private static final int W = 160;
    private static final int H = 96;
    private static final int FPS = 24;
    // One colour a second: the clips around the makes at 1.5 s and 4.5 s are green and cyan.
    private static final int[] SECONDS = {0xffff0000, 0xff00ff00, 0xff0000ff, 0xffffff00, 0xff00ffff, 0xffff00ff};

    private HoopClipApp app;
    private SessionRepository repo;
    private CaptureSession session;
    private ActivityController<MainActivity> controller;

    /** The activity goes and the main looper runs dry, so the next test's compose frames are not held up. */
    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void setUp() throws Exception {
        app = (HoopClipApp) RuntimeEnvironment.getApplication();
        app.appPreferences.setHasAcceptedLegal(true);
        // Clips from half a second before each make to half a second after it.
        app.appPreferences.setPreRollSeconds(0.5);
        app.appPreferences.setPostRollSeconds(0.5);
        repo = app.sessionRepository;
        session = repo.startRecording();
        List<int[]> frames = new ArrayList<>();
        for (int i = 0; i < SECONDS.length * FPS; i++) {
            int[] pixels = new int[W * H];
            Arrays.fill(pixels, SECONDS[i / FPS]);
            frames.add(pixels);
        }
        JCodecShadows.writeVideo(repo.videoFile(session), FPS, W, H, frames);
        repo.applyAnalysis(session.getId(), Arrays.asList(
                new ShotEvent("a", 4.0, 4.5, 4.8, EventKind.MAKE, 0.9, EventSource.AUTO, "", null, false),
                new ShotEvent("b", 1.0, 1.5, 1.8, EventKind.MAKE, 0.9, EventSource.AUTO, "", null, false),
                new ShotEvent("c", 2.5, 3.0, 3.2, EventKind.ATTEMPT, 0.8, EventSource.AUTO, "", null, false)), 6.0, true);
        repo.addPlayer(session.getId(), Bitmap.createBitmap(40, 80, Bitmap.Config.ARGB_8888), "b", PortraitKind.values()[0]);
        session = repo.session(session.getId());
    }

    /** MainActivity on the 集锦 tab with the session open. */
    private MainActivity openSession() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        StartTest.click(activity, "集锦");
        StartTest.click(activity, "2 个进球 · 0:06");
        return activity;
    }

    /**
     * Taps the export button and, in its dialog, the option; waits for the saved message, confirms it and hands back
     * the reel written to the gallery (MediaStore's n-th insert).
     */
    private JCodecShadows.Video export(MainActivity activity, String button, String option, int n) throws Exception {
        File gallery = new File(app.getCacheDir(), "gallery" + n + ".mp4");
        shadowOf(app.getContentResolver()).registerOutputStreamSupplier(Uri.parse(MediaStore.Video.Media.EXTERNAL_CONTENT_URI + "/" + n), () -> {
            try {
                return new FileOutputStream(gallery);
            } catch (FileNotFoundException e) {
                throw new UncheckedIOException(e);
            }
        });
        StartTest.click(activity, button);
        List<String> dialog = StartTest.screenText(activity);
        assertTrue(dialog.toString(), dialog.containsAll(List.of("导出并显示命中率", "只显示进球数")));
        StartTest.click(activity, option);
        List<String> shown = StartTest.screenText(activity);
        for (int i = 0; i < 1200 && !shown.contains("已保存到相册，可以直接发朋友圈。"); i++) {
            Thread.sleep(100);
            shown = StartTest.screenText(activity);
        }
        assertTrue(shown.toString(), shown.contains("已保存到相册，可以直接发朋友圈。"));
        StartTest.click(activity, "好");
        return new JCodecShadows.Video(gallery);
    }

    private static boolean near(int pixel, int color) {
        int tolerance = 60;
        return Math.abs((pixel >> 16 & 255) - (color >> 16 & 255)) < tolerance
                && Math.abs((pixel >> 8 & 255) - (color >> 8 & 255)) < tolerance
                && Math.abs((pixel & 255) - (color & 255)) < tolerance;
    }

    private static int centre(int[] frame) {
        return frame[H / 2 * W + W / 2];
    }

    /** How many columns hold a light (white text) pixel between the rows at top and bottom (fractions of the height). */
    private static int textColumns(int[] frame, double top, double bottom) {
        int columns = 0;
        for (int x = 0; x < W; x++) {
            for (int y = (int) (top * H); y <= bottom * H; y++) {
                int p = frame[y * W + x];
                if (Math.min(p >> 16 & 255, Math.min(p >> 8 & 255, p & 255)) >= 100) {
                    columns++;
                    break;
                }
            }
        }
        return columns;
    }

    @Test
    public void exportsTheMakesAsAReelIntoTheGallery() throws Exception {
        MainActivity activity = openSession();
        JCodecShadows.Video rate = export(activity, "导出进球合集", "导出并显示命中率", 1);
        JCodecShadows.Video makes = export(activity, "导出进球合集", "只显示进球数", 2);

        ShadowContentResolver resolver = shadowOf(app.getContentResolver());
        ContentValues values = resolver.getInsertStatements().get(0).getContentValues();
        assertEquals("我要灌篮-" + session.getDisplayTitle() + ".mp4", values.getAsString("_display_name"));
        assertEquals("Movies/我要灌篮", values.getAsString("relative_path"));
        assertEquals(Integer.valueOf(0), resolver.getUpdateStatements().get(0).getContentValues().getAsInteger("is_pending"));
        // The session's video is still the 6 s source the reels were cut from.
        assertEquals(6.0, new JCodecShadows.Video(repo.videoFile(session)).durationSeconds, 0.05);

        // Intro 2 s and outro 1.8 s at 30 fps around two one-second clips of 24 frames, in the order of the makes.
        for (JCodecShadows.Video reel : List.of(rate, makes)) {
            assertEquals(W, reel.width);
            assertEquals(60 + 24 + 24 + 54, reel.frames.size());
            assertEquals(5.8, reel.durationSeconds, 0.05);
            for (int i = 60; i < 84; i++) {
                assertTrue("frame " + i + " is the first make's clip", near(centre(reel.frames.get(i)), SECONDS[1]));
                assertTrue("frame " + (i + 24) + " is the second make's clip", near(centre(reel.frames.get(i + 24)), SECONDS[4]));
            }
        }
        // The intro's subtitle: 投篮 3 次 · 命中 2 球 · 命中率 67% runs much wider than 2 记进球 (the ring crosses both).
        int withRate = textColumns(rate.frames.get(30), 0.59, 0.65);
        int makesOnly = textColumns(makes.frames.get(30), 0.59, 0.65);
        assertTrue(withRate + " against " + makesOnly, withRate - makesOnly > 20);
    }

    @Test
    public void exportsOnePlayersMakesUnderThePlayersName() throws Exception {
        MainActivity activity = openSession();
        StartTest.click(activity, "球员1 ×1");
        JCodecShadows.Video reel = export(activity, "导出该球员集锦", "只显示进球数", 1);

        assertEquals("我要灌篮-" + session.getDisplayTitle() + "-球员.mp4",
                shadowOf(app.getContentResolver()).getInsertStatements().get(0).getContentValues().getAsString("_display_name"));
        // Only the player's make (the green clip at 1.5 s) between the cards.
        assertEquals(60 + 24 + 54, reel.frames.size());
        assertEquals(4.8, reel.durationSeconds, 0.05);
        for (int i = 60; i < 84; i++) {
            assertTrue("frame " + i + " is the player's clip", near(centre(reel.frames.get(i)), SECONDS[1]));
        }
        // The intro's title 球员1 takes well under half the width (the player's id filled it).
        int title = textColumns(reel.frames.get(30), 0.26, 0.48);
        assertTrue(title + " columns", title > 20 && title < W / 2);
    }

    @Test
    public void aSessionWithoutMakesExportsNothing() throws Exception {
        e2.q1_2<Boolean> loading = new e2.q1_2<>(Boolean.TRUE);
        e2.q1_2<Boolean> exporting = new e2.q1_2<>(Boolean.FALSE);
        e2.q1_2<String> message = new e2.q1_2<>(null);

        new LoadMakesAction(session, "nobody", ya.v.a(Dispatchers.getIO()), loading, app,
                new File(app.getCacheDir(), "reel.mp4"), true, exporting, new e2.q1_2<>(0.5), new e2.q1_2<>(0.5), message).invoke();
        Thread.sleep(500);

        assertFalse(loading.getValue());
        assertFalse(exporting.getValue());
        assertNull(message.getValue());
        assertTrue(shadowOf(app.getContentResolver()).getInsertStatements().isEmpty());
    }
}
