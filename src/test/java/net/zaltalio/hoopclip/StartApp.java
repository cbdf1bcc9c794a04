package net.zaltalio.hoopclip;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (scripts/start.sh): MainActivity launched as the launcher launches it, on a first
 * run. Prints the text on screen and writes a screenshot of the consent page, then of the home screen
 * after the consent is accepted, to target/start-consent.png and target/start-home.png. (Not a test:
 * surefire runs it only when named.)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h840dp-xhdpi")
public class StartApp {
    private static void show(MainActivity activity, String title, String png) throws IOException {
        System.out.println("== " + title);
        for (String text : StartTest.screenText(activity)) System.out.println(text);
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File(System.getProperty("user.dir"), "target/" + png);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("(screenshot " + file + ")");
    }

    @Test
    public void start() throws IOException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        show(activity, "consent page (first run)", "start-consent.png");
        StartTest.click(activity, "同意并继续");
        show(activity, "home screen", "start-home.png");
    }
}
