/*
 * Starts a camera session when run. It takes the camera instance from the provider future and
 * builds a preview use case and a video capture use case, both using the preview view's display
 * rotation. When the video flag is set, it also builds a VideoCaptureUseCase with a 1920x1080
 * target size. Each object is stored on the shared ClipRecorder, and the set is bound to the back
 * camera under the given lifecycle owner. After a successful bind it adds a layout listener,
 * applies rotation and calls onReady; any exception along the way goes to onError instead.
 */
package app.camera;

import android.util.Range;
import android.util.Size;
import android.view.Display;

import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.ExecutorService;

import app.adapters.ListenerAdapter;
import app.callbacks.IndexedCallback;
import app.camera.capture.CaptureOptions;
import app.camera.config.CaptureConfig;
import app.camera.config.ConfigOptions;
import app.camera.config.MutableOptionsBundle;
import app.camera.config.OptionsBundle;
import app.camera.config.PreviewConfig;
import app.camera.config.VideoConfig;
import app.camera.dispatch.CameraSelector;
import app.camera.dispatch.CaptureSession;
import app.camera.dispatch.PreviewUseCase;
import app.camera.dispatch.VideoCaptureUseCase;
import app.camera.lifecycle.CameraInstance;
import app.camera.view.PreviewView;
import app.checks.Checks;
import app.common.CoroutineUtils;
import app.concurrent.CameraProviderFuture;
import app.extensions.ExtensionLoader;
import app.video.DataBuffer;
import app.media3.PairRunnable;
import app.reflect.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.video.AudioProfile;
import app.video.EncoderConfig;
import app.video.Lifecycle;
import app.video.ProfileOrder;
import app.video.ReleaseCallback;
import app.video.UseCaseConfigBuilder;
import app.video.VideoEncoder;
import app.video.VideoQuality;
import app.video.VideoSpec;

public final class CameraStartTask implements Runnable {
    public final CameraProviderFuture provider;
    public final ClipRecorder camera;
    public final PreviewView preview;
    /**
     * When true, a third use case is bound alongside preview and capture; when false,
     * camera.imageAnalysis is cleared.
     */
    public final boolean video;
    public final LifecycleOwner owner;
    /**
     * Called with no arguments, only after binding and the first rotation pass have finished.
     */
    public final Function0 onReady;
    /**
     * Receives whatever Exception any step of run throws, so run itself never lets one escape.
     */
    public final Function1 onError;

    public CameraStartTask(CameraProviderFuture provider, ClipRecorder camera,
                    PreviewView preview, boolean useVideo,
                    LifecycleOwner owner, Function0 onReady, Function1 onError) {
        this.provider = provider;
        this.camera = camera;
        this.preview = preview;
        this.video = useVideo;
        this.owner = owner;
        this.onReady = onReady;
        this.onError = onError;
    }

    @Override
    public void run() {
        try {
            // The instance is stored on camera before anything else, so it stays set even if a
            // later step throws and only onError runs.
            CameraInstance frameProcessor = (CameraInstance) this.provider.get();
            this.camera.cameraInstance = frameProcessor;
            this.camera.previewView = this.preview;

            // getDisplay returns null while the view is not attached to a window, so rotation then
            // falls back to 1.
            int rotation = 1;
            Display d0 = this.preview.getDisplay();
            if (d0 != null) {
                rotation = d0.getRotation();
            }

            UseCaseConfigBuilder previewBuilder = new UseCaseConfigBuilder(3);
            MutableOptionsBundle previewMutableConfig = previewBuilder.mutableConfig;
            // The same rotation value goes under both keys so either one read later agrees.
            previewMutableConfig.insertOption(ConfigOptions.ROTATION_KEY, rotation);
            previewMutableConfig.insertOption(ConfigOptions.TARGET_ROTATION, rotation);
            PreviewConfig previewConfig = new PreviewConfig(OptionsBundle.from(previewBuilder.mutableConfig));
            // Validation happens before the use case is built, so a bad config throws here and
            // reaches onError.
            ConfigOptions.validate(previewConfig);
            PreviewUseCase preview = new PreviewUseCase(previewConfig);

            preview.mode = PreviewUseCase.MODE_DEFAULT;
            preview.setSurfaceProvider(this.preview.getSurfaceProvider());
            this.camera.previewUseCase = preview;

            ExtensionLoader loader = VideoEncoder.DEFAULT_LOADER;
            AudioProfile audioSpec = AudioProfile.builder().build();
            VideoSpec videoSpec = VideoSpec.builder().build();
            // Qualities are listed in the order HIGH, MEDIUM, LOW, paired with
            // ProfileOrder.DEFAULT.
            DataBuffer quality = DataBuffer.of(
                    CoroutineUtils.toList(new VideoQuality[]{VideoQuality.HIGH, VideoQuality.MEDIUM, VideoQuality.LOW}),
                    ProfileOrder.DEFAULT);

            // videoSpec is rebuilt from its own bitrate, frame rate and resolution, with the
            // quality list as sources by the time build is called.
            PairRunnable runnable = new PairRunnable();
            runnable.sources = videoSpec.profile;
            runnable.bitrate = videoSpec.bitrate;
            runnable.frameRate = videoSpec.frameRate;
            runnable.resolution = videoSpec.resolution;
            runnable.sources = quality;
            videoSpec = runnable.build();

            ExecutorService executor = this.camera.executor;
            // Fails early with this message when camera.executor is null; the encoder below would
            // otherwise get a null executor.
            Checks.checkNotNull("The specified executor can't be null.", executor);
            EncoderConfig baseConfig = new EncoderConfig(videoSpec, audioSpec, -1);
            VideoEncoder encoderInstance = new VideoEncoder(executor, baseConfig, loader, loader);

            ReleaseCallback videoCaptureBuilder;
            // First tries a fixed 30 to 30 fps range; if building that config throws, it is
            // rebuilt with rotation only, so capture is still created without the frame-rate
            // option.
            try {
                UseCaseConfigBuilder videoBuilder = new UseCaseConfigBuilder(encoderInstance);
                Range<Integer> t = new Range<>(30, 30);
                MutableOptionsBundle mutableConfig = videoBuilder.mutableConfig;
                mutableConfig.insertOption(CaptureConfig.FPS_RANGE, t);
                mutableConfig.insertOption(ConfigOptions.ROTATION_KEY, rotation);
                videoCaptureBuilder = new ReleaseCallback(new CaptureOptions(OptionsBundle.from(videoBuilder.mutableConfig)));
            } catch (Exception ex) {
                UseCaseConfigBuilder videoBuilder = new UseCaseConfigBuilder(encoderInstance);
                videoBuilder.mutableConfig.insertOption(ConfigOptions.ROTATION_KEY, rotation);
                videoCaptureBuilder = new ReleaseCallback(new CaptureOptions(OptionsBundle.from(videoBuilder.mutableConfig)));
            }

            this.camera.videoCapture = videoCaptureBuilder;
            // Unbinding first releases any use cases bound by an earlier run before the new set is
            // bound.
            frameProcessor.unbind();
            // This local keeps the first capture use case. The fallback path below replaces
            // camera.videoCapture and binds that replacement instead.
            ReleaseCallback videoCapture = this.camera.videoCapture;
            if (this.video) {
                UseCaseConfigBuilder analysisBuilder = new UseCaseConfigBuilder(1);
                MutableOptionsBundle const2 = analysisBuilder.mutableConfig;
                const2.insertOption(VideoConfig.MODE, 0);
                const2.insertOption(VideoConfig.BUFFER_COUNT, 2);
                Size const4 = new Size(1920, 1080);
                MutableOptionsBundle size = analysisBuilder.mutableConfig;
                size.insertOption(ConfigOptions.TARGET_SIZE, const4);
                size.insertOption(ConfigOptions.ROTATION_KEY, rotation);
                VideoConfig videoConfig = new VideoConfig(OptionsBundle.from(analysisBuilder.mutableConfig));
                ConfigOptions.validate(videoConfig);
                VideoCaptureUseCase videoCaptureUseCase = new VideoCaptureUseCase(videoConfig);
                ExecutorService videoExecutor = this.camera.cleanupExecutor;
                IndexedCallback const9 = new IndexedCallback(this.camera, 16);
                // Under the use case's lock, the session gets its listener and executor inside the
                // session's own lock. start runs only when no callback was set before, so a use
                // case that already has a callback is not started again. The callback is set last,
                // and it is the same object the listener wraps.
                synchronized (videoCaptureUseCase.lock) {
                    CaptureSession transition = videoCaptureUseCase.session;
                    ListenerAdapter listenerAdapter = new ListenerAdapter(const9, 4);
                    synchronized (transition.lock) {
                        transition.listener = listenerAdapter;
                        transition.executor = videoExecutor;
                    }
                    if (videoCaptureUseCase.callback == null) {
                        videoCaptureUseCase.state = 1;
                        videoCaptureUseCase.start();
                    }
                    videoCaptureUseCase.callback = const9;
                }
                this.camera.imageAnalysis = videoCaptureUseCase;
                try {
                    CameraSelector selector = CameraSelector.DEFAULT_BACK_CAMERA;
                    Intrinsics.checkNotNullExpressionValue("DEFAULT_BACK_CAMERA", selector);
                    frameProcessor.bind(this.owner, selector, preview, videoCapture, videoCaptureUseCase);
                } catch (Exception ex) {
                    // Binding with analysis failed: retry with preview and capture only.
                    videoCaptureUseCase.reset();
                    this.camera.imageAnalysis = null;
                    Lifecycle provider = ReleaseCallback.DEFAULT;
                    // The replacement capture config comes from a fresh builder with neither
                    // rotation nor frame-rate options. The second unbind clears whatever the
                    // failed bind left before preview and capture are bound alone.
                    UseCaseConfigBuilder captureOnly = new UseCaseConfigBuilder(encoderInstance);
                    this.camera.videoCapture = new ReleaseCallback(
                            new CaptureOptions(OptionsBundle.from(captureOnly.mutableConfig)));
                    frameProcessor.unbind();
                    CameraSelector selector = CameraSelector.DEFAULT_BACK_CAMERA;
                    Intrinsics.checkNotNullExpressionValue("DEFAULT_BACK_CAMERA", selector);
                    frameProcessor.bind(this.owner, selector, preview, this.camera.videoCapture);
                }
            } else {
                // Cleared so a use case from an earlier run is not left referenced when only
                // preview and capture are bound.
                this.camera.imageAnalysis = null;
                CameraSelector selector = CameraSelector.DEFAULT_BACK_CAMERA;
                Intrinsics.checkNotNullExpressionValue("DEFAULT_BACK_CAMERA", selector);
                frameProcessor.bind(this.owner, selector, preview, videoCapture);
            }

            // Kind 0 makes every later layout change call camera.applyRotation again.
            this.preview.addOnLayoutChangeListener(new LayoutChangeAdapter(
                    this.camera, 0));
            // Applied once now so the current layout is correct before onReady fires.
            this.camera.applyRotation();
            this.onReady.invoke();
        } catch (Exception ex) {
            this.onError.invoke(ex);
        }
    }
}
