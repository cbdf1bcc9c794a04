package app.callbacks;

import android.graphics.Bitmap;

import androidx.core.util.Consumer;

import app.camera.ClipRecorder;
import app.camera.dispatch.e1_2;

import net.zaltalio.hoopclip.analysis.IncrementalAnalyzer;

/**
 * The live analyzer of a recording (kind 16: ClipRecorder). While the recorder records and has an
 * analyzer, each camera frame is turned upright and scaled down, then pushed at the recording's
 * current time; the frame is always closed so the camera can deliver the next one.
 */
public final class IndexedCallback implements Consumer<Object> {
    public final Object target;
    public final int kind;

    public IndexedCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object frame) {
        ClipRecorder recorder = (ClipRecorder) this.target;
        e1_2 image = (e1_2) frame;
        try {
            IncrementalAnalyzer analyzer = recorder.getAnalyzer();
            if (analyzer != null && recorder.getRecording()) {
                Bitmap bitmap = ClipRecorder.Companion.prepareFrame(image);
                if (bitmap != null) {
                    analyzer.push(bitmap, recorder.elapsedSeconds());
                }
            }
        } finally {
            image.close();
        }
    }
}
