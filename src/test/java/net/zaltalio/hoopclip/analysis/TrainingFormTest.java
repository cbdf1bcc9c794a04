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
@Config(application = Application.class) // HoopClipApp is not in the build yet (README)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TrainingFormTest {
    private static final int FPS = 12;

    /** Joints (shoulder, elbow, wrist, hip, knee, ankle) at phase 0 (stand), 1 (set) and 2 (release). */
    private static double[][] joints(double phase) {
        double[][][] poses = {
                {{120, 70}, {126, 98}, {130, 124}, {120, 120}, {122, 148}, {120, 174}},
                {{120, 76}, {140, 76}, {140, 56}, {118, 126}, {123, 150}, {120, 174}},
                {{120, 70}, {132, 44}, {143, 19}, {120, 120}, {122, 148}, {120, 174}},
        };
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
        List<Scene> frames = new ArrayList<>();
        for (int i = 0; i < Math.round(seconds * FPS); i++) {
            double t = i / (double) FPS;
            // Stand until 0.8 s, set at 1.6–2.0 s, release at 2.5 s, then hold the follow-through.
            double phase = t < 0.8 ? 0 : t < 1.6 ? (t - 0.8) / 0.8 : t < 2.0 ? 1 : Math.min(2, 1 + (t - 2.0) / 0.5);
            double[][] j = joints(phase);
            Scene scene = new Scene().disc(j[0][0] + 2, j[0][1] - 14, 8, Scene.BLUE)
                    .line(j[0][0], j[0][1], j[3][0], j[3][1], 10, Scene.BLUE)
                    .line(j[0][0], j[0][1], j[1][0], j[1][1], 5, Scene.BLUE).line(j[1][0], j[1][1], j[2][0], j[2][1], 5, Scene.BLUE)
                    .line(j[3][0], j[3][1], j[4][0], j[4][1], 7, Scene.BLUE).line(j[4][0], j[4][1], j[5][0], j[5][1], 7, Scene.BLUE);
            for (int k = 0; k < 6; k++) {
                scene.rect(j[k][0] - 3, j[k][1] - 3, j[k][0] + 3, j[k][1] + 3, Scene.JOINTS[k]);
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
        assertEquals(5, report.getMetrics().size());
        TrainingMetric setElbow = report.getMetrics().get(0);
        assertEquals("set_elbow", setElbow.getId());
        assertEquals(92, setElbow.getScore());
        TrainingMetric releaseElbow = report.getMetrics().get(2);
        assertEquals(92, releaseElbow.getScore());
        assertTrue(report.getOverall() > 0 && report.getOverall() <= 92);
        // The made knee stays almost straight at the set point, which the report flags.
        assertEquals("set_knee", report.getIssues().get(0).getId());
        assertFalse(result.getSetFrameJPEG().length == 0 || result.getReleaseFrameJPEG().length == 0);
    }
}
