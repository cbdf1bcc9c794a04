package app.ui3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;
import androidx.test.core.app.ApplicationProvider;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlinx.coroutines.Dispatchers;
import net.zaltalio.hoopclip.analysis.JCodecShadows;
import net.zaltalio.hoopclip.data.CaptureSession;
import net.zaltalio.hoopclip.data.EventKind;
import net.zaltalio.hoopclip.data.SessionStatus;
import net.zaltalio.hoopclip.data.ShotEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;

/**
 * J9: the export button's action (LoadMakesAction) exports the makes of an analysed session through
 * ExportClipCoroutine, HighlightExporter (intro and outro cards of HighlightFrameRenderer, the clips
 * decoded by VideoFrameAnalyzer, H.264 through MediaCodec and MediaMuxer, handed to JCodec by the
 * test shadows) and MediaSaveCoroutine into MediaStore's Movies/我要灌篮.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // HoopClipApp is not in the build yet (README)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HighlightExportTest {
    private static final int W = 160;
    private static final int H = 96;
    private static final int FPS = 30;
    // One colour a second: the clips around the makes at 1.5 s and 4.5 s are green and cyan.
    private static final int[] SECONDS = {0xffff0000, 0xff00ff00, 0xff0000ff, 0xffffff00, 0xff00ffff, 0xffff00ff};

    private final Context context = ApplicationProvider.getApplicationContext();

    private CaptureSession analysedSession() throws Exception {
        File dir = new File(context.getFilesDir(), "sessions");
        dir.mkdirs();
        List<int[]> frames = new ArrayList<>();
        for (int i = 0; i < SECONDS.length * FPS; i++) {
            int[] pixels = new int[W * H];
            Arrays.fill(pixels, SECONDS[i / FPS]);
            frames.add(pixels);
        }
        JCodecShadows.writeVideo(new File(dir, "match.mp4"), FPS, W, H, frames);
        List<ShotEvent> events = Arrays.asList(
                new ShotEvent("a", 4.0, 4.5, 4.8, EventKind.MAKE, 0.9, net.zaltalio.hoopclip.data.EventSource.AUTO, "", null, false),
                new ShotEvent("b", 1.0, 1.5, 1.8, EventKind.MAKE, 0.9, net.zaltalio.hoopclip.data.EventSource.AUTO, "", "p1", false),
                new ShotEvent("c", 2.5, 3.0, 3.2, EventKind.ATTEMPT, 0.8, net.zaltalio.hoopclip.data.EventSource.AUTO, "", "p1", false));
        return new CaptureSession("s1", 0L, SessionStatus.READY, "match.mp4", 6.0, 0f, 0f, 1f, 1f, events,
                new ArrayList<>(), null, 1.0, 1.0, 0);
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

    @Test
    public void exportsTheMakesAsAReelIntoTheGallery() throws Exception {
        CaptureSession session = analysedSession();
        File gallery = new File(context.getCacheDir(), "gallery.mp4");
        ShadowContentResolver resolver = shadowOf(context.getContentResolver());
        resolver.registerOutputStreamSupplier(Uri.parse(MediaStore.Video.Media.EXTERNAL_CONTENT_URI + "/1"), () -> {
            try {
                return new FileOutputStream(gallery);
            } catch (FileNotFoundException e) {
                throw new UncheckedIOException(e);
            }
        });
        e2.q1_2<Boolean> loading = new e2.q1_2<>(Boolean.TRUE);
        e2.q1_2<Boolean> exporting = new e2.q1_2<>(Boolean.FALSE);
        e2.q1_2<Double> preRoll = new e2.q1_2<>(0.5);
        e2.q1_2<Double> postRoll = new e2.q1_2<>(0.5);
        e2.q1_2<String> message = new e2.q1_2<>(null);

        new LoadMakesAction(session, null, ya.v.a(Dispatchers.getIO()), loading, context,
                new File(context.getCacheDir(), "reel.mp4"), true, exporting, preRoll, postRoll, message).invoke();
        for (int i = 0; i < 1200 && message.getValue() == null; i++) {
            Thread.sleep(100);
        }

        assertEquals("已保存到相册，可以直接发朋友圈。", message.getValue());
        assertFalse(loading.getValue());
        assertFalse(exporting.getValue());
        ContentValues values = resolver.getInsertStatements().get(0).getContentValues();
        assertEquals("我要灌篮-" + session.getDisplayTitle() + ".mp4", values.getAsString("_display_name"));
        assertEquals("Movies/我要灌篮", values.getAsString("relative_path"));
        assertEquals(Integer.valueOf(0), resolver.getUpdateStatements().get(0).getContentValues().getAsInteger("is_pending"));

        // Intro 2 s and outro 1.8 s at 30 fps around two one-second clips, in the order of the makes.
        JCodecShadows.Video reel = new JCodecShadows.Video(gallery);
        assertEquals(W, reel.width);
        assertEquals(60 + 30 + 30 + 54, reel.frames.size());
        assertEquals(5.8, reel.durationSeconds, 0.05);
        for (int i = 60; i < 90; i++) {
            assertTrue("frame " + i + " is the first make's clip", near(centre(reel.frames.get(i)), SECONDS[1]));
        }
        for (int i = 90; i < 120; i++) {
            assertTrue("frame " + i + " is the second make's clip", near(centre(reel.frames.get(i)), SECONDS[4]));
        }
        // The cards are dark, with the white title in their middle frames.
        for (int i : new int[]{30, 150}) {
            int[] card = reel.frames.get(i);
            assertFalse(near(centre(card), SECONDS[1]) || near(centre(card), SECONDS[4]));
            long bright = Arrays.stream(card).filter(p -> near(p, 0xffffffff)).count();
            assertTrue("card frame " + i + " shows text", bright > 20);
        }
    }

    @Test
    public void exportsOnePlayersMakesUnderThePlayersName() throws Exception {
        CaptureSession session = analysedSession();
        File gallery = new File(context.getCacheDir(), "player.mp4");
        ShadowContentResolver resolver = shadowOf(context.getContentResolver());
        resolver.registerOutputStreamSupplier(Uri.parse(MediaStore.Video.Media.EXTERNAL_CONTENT_URI + "/1"), () -> {
            try {
                return new FileOutputStream(gallery);
            } catch (FileNotFoundException e) {
                throw new UncheckedIOException(e);
            }
        });
        e2.q1_2<String> message = new e2.q1_2<>(null);

        new LoadMakesAction(session, "p1", ya.v.a(Dispatchers.getIO()), new e2.q1_2<>(Boolean.TRUE), context,
                new File(context.getCacheDir(), "reel.mp4"), false, new e2.q1_2<>(Boolean.FALSE), new e2.q1_2<>(0.5),
                new e2.q1_2<>(0.5), message).invoke();
        for (int i = 0; i < 1200 && message.getValue() == null; i++) {
            Thread.sleep(100);
        }

        assertEquals("已保存到相册，可以直接发朋友圈。", message.getValue());
        assertEquals("我要灌篮-" + session.getDisplayTitle() + "-球员.mp4",
                resolver.getInsertStatements().get(0).getContentValues().getAsString("_display_name"));
        // Only p1's make (the green clip at 1.5 s) between the cards.
        JCodecShadows.Video reel = new JCodecShadows.Video(gallery);
        assertEquals(60 + 30 + 54, reel.frames.size());
        for (int i = 60; i < 90; i++) {
            assertTrue("frame " + i + " is p1's clip", near(centre(reel.frames.get(i)), SECONDS[1]));
        }
    }

    @Test
    public void aSessionWithoutMakesExportsNothing() throws Exception {
        CaptureSession session = analysedSession();
        e2.q1_2<Boolean> loading = new e2.q1_2<>(Boolean.TRUE);
        e2.q1_2<Boolean> exporting = new e2.q1_2<>(Boolean.FALSE);
        e2.q1_2<String> message = new e2.q1_2<>(null);

        new LoadMakesAction(session, "nobody", ya.v.a(Dispatchers.getIO()), loading, context,
                new File(context.getCacheDir(), "reel.mp4"), true, exporting, new e2.q1_2<>(0.5), new e2.q1_2<>(0.5), message).invoke();
        Thread.sleep(500);

        assertFalse(loading.getValue());
        assertFalse(exporting.getValue());
        assertNull(message.getValue());
        assertTrue(shadowOf(context.getContentResolver()).getInsertStatements().isEmpty());
    }
}
