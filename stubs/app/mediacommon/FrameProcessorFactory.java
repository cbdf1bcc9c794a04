// Adapter: androidx.media3.common.VideoFrameProcessor.Factory.
package app.mediacommon;

import androidx.media3.common.VideoFrameProcessor;

public interface FrameProcessorFactory extends VideoFrameProcessor.Factory {
}
