/*
 * Collects the settings and component suppliers for one PlaybackEngine. The constructor fills
 * every setting with a default, and build() hands the builder itself to the engine. Non-final
 * fields can be reassigned between construction and build(); final ones keep their constructor
 * defaults. Only one build() per builder succeeds, enforced by the built flag.
 */
package app.media2;

import android.content.Context;
import android.os.Looper;

import app.common.ValueSupplier;
import app.mediacommon.AudioSettings;
import app.tasks.TaskFactory;
import app.util.ClockOption;
import app.util.Guard;
import app.util.Platform;

public final class PlayerBuilder {
    public final Context context;
    public final ValueSupplier renderersFactory;
    public ValueSupplier mediaSourceFactory;
    public ValueSupplier bandwidthMeterFactory;
    public ValueSupplier loadControlFactory;
    public final ServiceFactory analyticsCollectorFactory;
    public final TaskFactory metadataFactory;
    public Looper looper;
    public final AudioSettings audioAttributes;
    public final int wakeMode;
    public final boolean handleAudioFocus;
    public final Pipe seekParameters;
    public final ProgressCallback liveConfiguration;
    public ClockOption clock;
    public final long releaseTimeoutMs;
    public long detachSurfaceTimeoutMs;
    public boolean useLazyPreparation;
    public final String tag;
    public final int threadPriority;
    /**
     * Set by the first build(). A second call fails the state check before any engine is created.
     */
    public boolean built;
    public PlayerBuilder(Context context) {
        // Supplies ServiceFactory kinds 2 and 3 as the renderer and media-source suppliers, then
        // runs the main constructor.
        this(context, new ServiceFactory(context, 2), new ServiceFactory(context, 3));
    }

    public PlaybackEngine build() {
        Guard.checkState(!this.built);
        // The flag is set before the engine is constructed, so the builder counts as used even if
        // that constructor throws.
        this.built = true;
        return new PlaybackEngine(this);
    }

    public PlayerBuilder(Context context, ValueSupplier renderersFactory, ValueSupplier mediaSourceFactory) {
        ValueSupplier bandwidthMeterFactory = new ServiceFactory(context, 4);
        ValueSupplier loadControlFactory = new ComponentSupplier(0);
        ServiceFactory analyticsCollectorFactory = new ServiceFactory(context, 5);
        TaskFactory metadataFactory = new TaskFactory(3);
        // context.getClass() throws NullPointerException for a null context before any field is
        // assigned.
        context.getClass();
        this.context = context;
        this.renderersFactory = renderersFactory;
        this.mediaSourceFactory = mediaSourceFactory;
        this.bandwidthMeterFactory = bandwidthMeterFactory;
        this.loadControlFactory = loadControlFactory;
        this.analyticsCollectorFactory = analyticsCollectorFactory;
        this.metadataFactory = metadataFactory;
        int i = Platform.sdk;
        Looper myLooper = Looper.myLooper();
        // Uses the calling thread's looper when it has one, and falls back to the main looper
        // otherwise.
        this.looper = myLooper != null ? myLooper : Looper.getMainLooper();
        this.audioAttributes = AudioSettings.DEFAULT;
        this.wakeMode = 1;
        this.handleAudioFocus = true;
        this.seekParameters = Pipe.DEFAULT;
        // Both bounds go through Platform.msToUs, so ProgressCallback receives the converted
        // values of 20 and 500, not the raw numbers.
        long minLiveOffsetMs = Platform.msToUs(20L);
        long maxLiveOffsetMs = Platform.msToUs(500L);
        this.liveConfiguration = new ProgressCallback(minLiveOffsetMs, maxLiveOffsetMs);
        this.clock = ClockOption.DEFAULT;
        // Mutable, unlike releaseTimeoutMs, so it can still be changed before build().
        this.detachSurfaceTimeoutMs = 500L;
        this.releaseTimeoutMs = 2000L;
        this.useLazyPreparation = true;
        this.tag = "";
        this.threadPriority = -1000;
    }
}
