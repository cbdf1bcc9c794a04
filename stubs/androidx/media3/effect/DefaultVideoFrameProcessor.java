// Stand-in: androidx.media3.effect.DefaultVideoFrameProcessor (media3-effect is not served). Only its
// Factory.Builder is reached (the frame processor factory supplier); the OpenGL effect pipeline behind
// create() can't run on this host, so create() reports that as a processing error.
package androidx.media3.effect;

import android.content.Context;

import androidx.media3.common.ColorInfo;
import androidx.media3.common.DebugViewProvider;
import androidx.media3.common.VideoFrameProcessingException;
import androidx.media3.common.VideoFrameProcessor;

import app.mediacommon.FrameProcessorFactory;

import java.util.concurrent.Executor;

public final class DefaultVideoFrameProcessor {
    private DefaultVideoFrameProcessor() {
    }

    public static final class Factory implements FrameProcessorFactory {
        private Factory() {
        }

        @Override
        public VideoFrameProcessor create(Context context, DebugViewProvider debugViewProvider,
                ColorInfo outputColorInfo, boolean renderFramesAutomatically, Executor listenerExecutor,
                VideoFrameProcessor.Listener listener) throws VideoFrameProcessingException {
            throw new VideoFrameProcessingException("No OpenGL ES effect pipeline on this host");
        }

        public static final class Builder {
            public Builder() {
            }

            public Factory build() {
                return new Factory();
            }
        }
    }
}
