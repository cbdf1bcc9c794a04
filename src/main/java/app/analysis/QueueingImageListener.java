package app.analysis;

import android.media.Image;
import android.media.ImageReader;
import java.util.concurrent.ArrayBlockingQueue;

/** Hands each image the decoder renders to the ImageReader on to VideoFrameAnalyzer's queue. */
public final class QueueingImageListener implements ImageReader.OnImageAvailableListener {
    public final ArrayBlockingQueue<Image> queue;

    public QueueingImageListener(ArrayBlockingQueue<Image> queue) {
        this.queue = queue;
    }

    @Override
    public void onImageAvailable(ImageReader reader) {
        Image image = reader.acquireNextImage();
        // The queue holds at most 3 images; one that does not fit is closed so the reader keeps a free buffer.
        if (image != null && !queue.offer(image)) {
            image.close();
        }
    }
}
