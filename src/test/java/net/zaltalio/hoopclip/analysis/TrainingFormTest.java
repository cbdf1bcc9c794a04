/*
 * Draws a stick figure whose joints move along a timed stand, set and release path, then checks
 * the report TrainingFormAnalyzer gives for that video. joints blends the three key poses for a
 * phase value. shotVideo turns time into phase, paints each frame with Scene and encodes it at
 * FPS. A front-view video paints the figure twice, the second copy mirrored about x = 140. The
 * tests check metric ids, their order, scores, issues and frame images in the returned result.
 */
package net.zaltalio.hoopclip.analysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import androidx.test.core.app.ApplicationProvider;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import net.zaltalio.hoopclip.data.TrainingCameraAngle;
import net.zaltalio.hoopclip.data.TrainingMetric;
import net.zaltalio.hoopclip.data.TrainingReport;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * J10 training form analysis of a made side-view video: a blue stick figure with coloured joint
 * markers stands, dips into the set point (elbow at a right angle, hand above the shoulder) and
 * extends the arm straight up to release, holding the follow-through.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TrainingFormTest {
    /**
     * At 12 fps a 4.0 s video is 48 frames.
     */
    private static final int FPS = 12;

    /** Joints (shoulder, elbow, wrist, hip, knee, ankle) at phase 0 (stand), 1 (set) and 2 (release). */
    private static final double[][][] SIDE = {
            {{120, 70}, {126, 98}, {130, 124}, {120, 120}, {122, 148}, {120, 174}},
            {{120, 76}, {140, 76}, {140, 56}, {118, 126}, {123, 150}, {120, 174}},
            {{120, 70}, {132, 44}, {143, 19}, {120, 120}, {122, 148}, {120, 174}},
    };

    /** Seen from the front: the figure's left side, its elbows {@code out} px outside the shoulders; x = 140 mirrors it. */
    private static double[][][] front(double out) {
        return new double[][][]{
                {{160, 70}, {164, 95}, {166, 120}, {152, 120}, {153, 148}, {154, 174}},
                {{160, 70}, {160 + out, 70}, {160 + out, 50}, {152, 120}, {153, 148}, {154, 174}},
                {{160, 70}, {160 + out / 2, 45}, {160 + out / 2, 20}, {152, 120}, {153, 148}, {154, 174}},
        };
    }

    /**
     * Phase runs from 0 to 2. from is 0 below phase 1 and 1 from there on, and f is clamped to 1.
     * So phase 0.25 gives a quarter of the way from stand to set, 1.5 gives halfway from set to
     * release, and 2 gives exactly the release pose. The result is a new array, so callers may
     * change it.
     */
    private static double[][] joints(double[][][] poses, double phase) {
        int from = (int) Math.min(Math.floor(phase), 1);
        double f = Math.min(phase - from, 1);
        double[][] result = new double[6][2];
        for (int j = 0; j < 6; j++) {
            for (int c = 0; c < 2; c++) {
                result[j][c] = poses[from][j][c] + (poses[from + 1][j][c] - poses[from][j][c]) * f;
            }
        }
        return result;
    }

    public static File shotVideo(File dir, double seconds) throws Exception {
        return shotVideo(dir, seconds, SIDE, false);
    }

    /**
     * Frame count is Math.round(seconds * FPS), so 4.0 s gives frames at t = 0 to 47/12 s.
     */
    private static File shotVideo(File dir, double seconds, double[][][] poses, boolean front) throws Exception {
        List<Scene> frames = new ArrayList<>();
        for (int i = 0; i < Math.round(seconds * FPS); i++) {
            double t = i / (double) FPS;
            // Stand until 0.8 s, set at 1.6–2.0 s, release at 2.5 s, then hold the follow-through.
            double phase = t < 0.8 ? 0 : t < 1.6 ? (t - 0.8) / 0.8 : t < 2.0 ? 1 : Math.min(2, 1 + (t - 2.0) / 0.5);
            Scene scene = new Scene();
            // The front view draws two sides. Joints are computed afresh for each side because the
            // mirroring below rewrites the points in place.
            for (int side = 0; side < (front ? 2 : 1); side++) {
                double[][] j = joints(poses, phase);
                for (double[] point : j) {
                    // The second side is reflected with 280 - x, which is about x = 140, so a
                    // shoulder at 160 lands at 120.
                    point[0] = side == 0 ? point[0] : 280 - point[0];
                }
                // The head is a radius-8 disc 14 px above the shoulder, 2 px ahead of it in side
                // view or centred on x = 140 from the front. The shoulder-to-centre bar has zero
                // length in side view. The torso is 10 px wide, the arm segments 5 px and the leg
                // segments 7 px.
                scene.disc(front ? 140 : j[0][0] + 2, j[0][1] - 14, 8, Scene.BLUE).line(j[0][0], j[0][1], front ? 140 : j[0][0], j[0][1], 10, Scene.BLUE)
                        .line(j[0][0], j[0][1], j[3][0], j[3][1], 10, Scene.BLUE)
                        .line(j[0][0], j[0][1], j[1][0], j[1][1], 5, Scene.BLUE).line(j[1][0], j[1][1], j[2][0], j[2][1], 5, Scene.BLUE)
                        .line(j[3][0], j[3][1], j[4][0], j[4][1], 7, Scene.BLUE).line(j[4][0], j[4][1], j[5][0], j[5][1], 7, Scene.BLUE);
                // Markers are 6x6 squares painted after the body so they stay visible. Colour k
                // goes with joint k in the order of SIDE: shoulder, elbow, wrist, hip, knee,
                // ankle.
                for (int k = 0; k < 6; k++) {
                    scene.rect(j[k][0] - 3, j[k][1] - 3, j[k][0] + 3, j[k][1] + 3, Scene.JOINTS[k]);
                }
            }
            frames.add(scene);
        }
        return Scene.write(new File(dir, "shot-" + seconds + ".mp4"), FPS, frames);
    }

    @Test
    public void sideViewShotGetsAReportWithItsMetricsAndIssues() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        TrainingFormResult result = new TrainingFormAnalyzer(context).analyze(shotVideo(context.getFilesDir(), 4.0),
                TrainingCameraAngle.SIDE);

        TrainingReport report = result.getReport();
        assertEquals(TrainingFormRules.METHODOLOGY, report.getMethodology());
        // Metrics are read by position: index 0 is the set elbow and index 2 the release elbow,
        // and both are expected to score 92.
        assertEquals(5, report.getMetrics().size());
        TrainingMetric setElbow = report.getMetrics().get(0);
        assertEquals("set_elbow", setElbow.getId());
        assertEquals(92, setElbow.getScore());
        TrainingMetric releaseElbow = report.getMetrics().get(2);
        assertEquals(92, releaseElbow.getScore());
        assertTrue(report.getOverall() > 0 && report.getOverall() <= 92);
        // The made knee stays almost straight at the set point, which the report flags.
        assertEquals("set_knee", report.getIssues().get(0).getId());
        // Both the set-frame and release-frame JPEGs must be non-empty.
        assertFalse(result.getSetFrameJPEG().length == 0 || result.getReleaseFrameJPEG().length == 0);
    }

    @Test
    public void frontViewScoresTuckedElbowsAboveFlaredOnes() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        // front(6) places the set-point elbows 6 px outside the shoulders and front(24) places
        // them 24 px outside. The same file name is rewritten for the second video after the first
        // has been analysed.
        List<TrainingMetric> tucked = new TrainingFormAnalyzer(context).analyze(shotVideo(context.getFilesDir(), 4.0, front(6), true),
                TrainingCameraAngle.FRONT).getReport().getMetrics();
        List<TrainingMetric> flared = new TrainingFormAnalyzer(context).analyze(shotVideo(context.getFilesDir(), 4.0, front(24), true),
                TrainingCameraAngle.FRONT).getReport().getMetrics();
        assertEquals("set_flare", tucked.get(0).getId());
        // Both of the first two front-view metrics must rank the tucked video above the flared
        // one.
        assertTrue(tucked.get(0).getScore() > flared.get(0).getScore());
        assertTrue(tucked.get(1).getScore() > flared.get(1).getScore());
    }
}
