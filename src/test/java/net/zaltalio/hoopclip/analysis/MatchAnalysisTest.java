package net.zaltalio.hoopclip.analysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import androidx.test.core.app.ApplicationProvider;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import net.zaltalio.hoopclip.HoopClipApp;
import net.zaltalio.hoopclip.data.CaptureSession;
import net.zaltalio.hoopclip.data.EventKind;
import net.zaltalio.hoopclip.data.SessionRepository;
import net.zaltalio.hoopclip.data.SessionStatus;
import net.zaltalio.hoopclip.data.ShotEvent;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

/**
 * J5 match analysis and J6 player attribution, through AnalysisPipeline (JCodec decoding, the
 * detector stand-in, the Chaquopy stand-in handing native_pipeline on to the Kotlin pipeline) and
 * PlayerAttributionPass, on a made 30 fps video: one blue player dribbles and shoots twice at a red
 * rim; the first orange ball drops through the rim, the second hits the rim's near edge and bounces
 * back out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MatchAnalysisTest {
    private static final int FPS = 30;

    @BeforeClass
    public static void openCv() throws Exception {
        JCodecShadows.installOpenCv();
    }

    /** Ball position at time t (seconds); the player dribbles it before each shot. */
    private static double[] ball(double t) {
        if ((t > 0.7 && t < 1.0) || t > 2.9 && t < 3.0) {
            return null; // out of sight as it is gathered for the shot
        }
        if (t < 1.0 || (t >= 2.5 && t < 3.0)) {
            double phase = (t % 0.5) / 0.5;
            return new double[]{62, 92 + 78 * (1 - Math.abs(2 * phase - 1))};
        }
        if (t < 2.5) { // make: a high arc through the rim centre at 2.0 s, then down to the floor
            double s = t - 1.0;
            double y = 84 - 215.7 * s + 203.7 * s * s;
            return new double[]{58 + (s <= 1 ? 188 * s : 188 + 10 * (s - 1)), Math.min(y, 170)};
        }
        double s = t - 3.0; // miss: onto the rim's near edge at 4.0 s, then back out to the left
        if (s <= 1) {
            return new double[]{58 + 170 * s, 84 - 215.7 * s + 203.7 * s * s};
        }
        double b = s - 1;
        return new double[]{228 - 70 * b, Math.min(72 - 110 * b + 220 * b * b, 170)};
    }

    private static File matchVideo(File dir, double seconds) throws Exception {
        List<Scene> frames = new ArrayList<>();
        for (int i = 0; i < Math.round(seconds * FPS); i++) {
            double[] b = ball(i / (double) FPS);
            Scene scene = new Scene().rect(226, 66, 266, 78, Scene.RED).rect(40, 88, 64, 176, Scene.BLUE);
            frames.add(b == null ? scene : scene.disc(b[0], b[1], 5, Scene.ORANGE));
        }
        return Scene.write(new File(dir, "match.mp4"), FPS, frames);
    }

    private static OfflineAnalysisResult analyze(Context context, File video) {
        return new AnalysisPipeline(context, new ShotStateMachineConfig(), 0.0, p -> kotlin.Unit.INSTANCE,
                (p, events, replace) -> kotlin.Unit.INSTANCE).analyze(video);
    }

    @Test
    public void matchAnalysisCountsTheMakeAndTheMissAndAttributesTheMake() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        File video = matchVideo(context.getFilesDir(), 5.5);

        OfflineAnalysisResult result = analyze(context, video);

        List<ShotEvent> makes = new ArrayList<>();
        int misses = 0;
        for (ShotEvent event : result.getEvents()) {
            if (event.getType() == EventKind.MAKE) {
                makes.add(event);
            } else {
                misses++;
            }
        }
        assertEquals(1, makes.size());
        assertEquals(1, misses);
        assertEquals(2.0, makes.get(0).getTEvent(), 0.3);

        CaptureSession session = new CaptureSession("s1", 0L, SessionStatus.READY, video.getName(), result.getDuration(),
                0f, 0f, 1f, 1f, result.getEvents(), new ArrayList<>(), null, 1.0, 0.0, 0);
        PlayerAttributionResult attribution = PlayerAttributionPass.INSTANCE.run(video, session, null, result.getTimeline(),
                null, p -> kotlin.Unit.INSTANCE);

        assertEquals(1, attribution.getPlayers().size());
        String player = attribution.getPlayers().get(0).getId();
        assertEquals(player, attribution.getAssignments().get(makes.get(0).getId()));
        byte[] jpeg = attribution.getPortraits().get(player);
        Bitmap portrait = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        int blue = 0; // the crop shows the blue shooter
        for (int y = 0; y < portrait.getHeight(); y++) {
            for (int x = 0; x < portrait.getWidth(); x++) {
                int c = portrait.getPixel(x, y);
                if (Color.blue(c) > 150 && Color.red(c) < 100) blue++;
            }
        }
        assertTrue(blue > portrait.getWidth() * portrait.getHeight() / 10);
    }

    /** The ball of one make by the player standing at x: dribbled, gathered, shot through the rim 2 s after start. */
    private static double[] make(double t, double x) {
        double s = t - 1.0;
        if (t < 0 || t >= 2.5 || (t > 0.7 && s < 0)) {
            return null;
        }
        if (s < 0) {
            double phase = (t % 0.5) / 0.5;
            return new double[]{x + 22, 92 + 78 * (1 - Math.abs(2 * phase - 1))};
        }
        double y = 84 - 215.7 * s + 203.7 * s * s;
        return new double[]{s <= 1 ? x + 18 + (228 - x) * s : 246 + 10 * (s - 1), Math.min(y, 170)};
    }

    /**
     * J6 as the app runs it (import, analysis and attribution through HoopClipApp's SessionRepository) on a
     * video 960 px wide, the width the re-identification frames are fitted to: the early make lies more than
     * 8 s before the end and still gets its own player.
     */
    @Test
    public void makesEarlyAndLateInAVideoGoToTheirOwnPlayers() throws Exception {
        HoopClipApp app = ApplicationProvider.getApplicationContext();
        List<Scene> frames = new ArrayList<>();
        for (int i = 0; i < 11 * 15; i++) { // 11 s at 15 fps: the yellow-shirted player scores at 2 s, the white at 10 s
            double[] b = i < 38 ? make(i / 15.0, 40) : make(i / 15.0 - 8, 100);
            Scene scene = new Scene().rect(226, 66, 266, 78, Scene.RED).rect(40, 88, 64, 176, Scene.BLUE)
                    .rect(40, 100, 64, 130, Scene.JOINTS[0]).rect(100, 88, 124, 176, Scene.BLUE).rect(100, 100, 124, 130, Scene.JOINTS[4]);
            frames.add(b == null ? scene : scene.disc(b[0], b[1], 5, Scene.ORANGE));
        }
        SessionRepository repo = app.sessionRepository;
        String id = repo.importVideo(Uri.fromFile(Scene.write(new File(app.getCacheDir(), "two.mp4"), 15, frames, 3))).getId();
        for (long end = System.currentTimeMillis() + 120_000; repo.session(id).getStatus() == SessionStatus.ANALYZING
                && System.currentTimeMillis() < end; Thread.sleep(20)) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        CaptureSession session = repo.session(id);
        List<ShotEvent> makes = session.getMakeEvents();
        assertEquals(2, makes.size());
        assertEquals(2, session.getPlayers().size());
        assertEquals(session.getPlayers().get(0).getId(), makes.get(0).getPlayerId());
        assertEquals(session.getPlayers().get(1).getId(), makes.get(1).getPlayerId());
        assertTrue(repo.portraitFile(id, session.getPlayers().get(0)).exists());
        assertTrue(repo.portraitFile(id, session.getPlayers().get(1)).exists());
    }

    @Test
    public void aClipOfAFewFramesGivesNoEvents() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        OfflineAnalysisResult result = analyze(context, matchVideo(context.getFilesDir(), 0.2));
        assertTrue(result.getEvents().isEmpty());
    }

    @Test
    public void attributionOfAMissingVideoAssignsNobody() {
        ShotEvent make = new ShotEvent("e1", 1.0, 2.0, 2.5, EventKind.MAKE, 0.9,
                net.zaltalio.hoopclip.data.EventSource.AUTO, "threetwo:confirmed_shooter:1:20;threetwo:player_identity:P001",
                null, false);
        CaptureSession session = new CaptureSession("s2", 0L, SessionStatus.READY, "gone.mp4", 5.0,
                0f, 0f, 1f, 1f, List.of(make), new ArrayList<>(), null, 1.0, 0.0, 0);
        PlayerAttributionResult attribution = PlayerAttributionPass.INSTANCE.run(new File("/nonexistent/gone.mp4"), session,
                null, null, null, p -> kotlin.Unit.INSTANCE);
        assertFalse(attribution.getAssignments().containsKey("e1"));
        assertTrue(attribution.getPlayers().isEmpty());
    }

    @Test
    public void makesOfTwoIdentitiesWithTheSameNumberGoToTwoPlayers() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        List<ShotEvent> makes = new ArrayList<>();
        for (String identity : new String[]{"P7", "P07"}) {
            makes.add(new ShotEvent("e" + identity, 1.0, 2.0, 2.5, EventKind.MAKE, 0.9,
                    net.zaltalio.hoopclip.data.EventSource.AUTO, "threetwo:ambiguous_shooter;threetwo:player_identity:" + identity,
                    null, false));
        }
        CaptureSession session = new CaptureSession("s3", 0L, SessionStatus.READY, "match.mp4", 5.0,
                0f, 0f, 1f, 1f, makes, new ArrayList<>(), null, 1.0, 0.0, 0);
        PlayerAttributionResult attribution = PlayerAttributionPass.INSTANCE.run(matchVideo(context.getFilesDir(), 0.2),
                session, null, null, null, p -> kotlin.Unit.INSTANCE);
        assertEquals(2, attribution.getPlayers().size());
        assertTrue(attribution.getAssignments().keySet().containsAll(List.of("eP7", "eP07")));
    }
}
