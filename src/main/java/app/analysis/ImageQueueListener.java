package app.analysis;

import android.media.Image;

/** OnImageAvailableListener that enqueues images for downstream consumption, closing them when the queue is full. */
public final class ImageQueueListener implements android.media.ImageReader.OnImageAvailableListener {
    public final java.util.concurrent.ArrayBlockingQueue<Image> queue;

    public ImageQueueListener(java.util.concurrent.ArrayBlockingQueue<Image> queue) {
        this.queue = queue;
    }

    @Override
    public final void onImageAvailable(android.media.ImageReader reader) {
        // acquireNextImage returns null when no new image is ready.
        android.media.Image image = reader.acquireNextImage();
        if (image == null) {
            return;
        }

        // offer never blocks the callback thread. A rejected image is closed so its reader buffer
        // is freed and the reader can keep producing images.
        if (!this.queue.offer(image)) {
            image.close();
        }
    }
}
