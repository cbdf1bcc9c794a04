/*
 * Builds a media service chosen by id on each get call. Id 0 returns the application's
 * AudioManager; 1 and 3 a DefaultMediaSourceFactory with default extractors; 2 a
 * ConnectivityMonitor; 4 a DefaultTrackSelector; any other id the process-wide SharedRouter. Every
 * case except 0 and the router constructs a new object per call.
 */
package app.media2;

import android.content.Context;
import android.media.AudioManager;

import app.util.functional.Provider;
import bandwidth.RouterBuilder;
import bandwidth.SharedRouter;
import collect.ParsedMediaItem;
import androidx.media3.extractor.DefaultExtractorsFactory;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import util.ClockOption;

public final class ServiceFactory implements Provider {

    public final int id;

    public final Context context;

    public ServiceFactory(Context context, int id) {
        this.id = id;
        this.context = context;
    }

    @Override
    public final Object get() {
        int kind = this.id;
        Context context = this.context;
        switch (kind) {
            case 0:
                AudioManager audioManager = (AudioManager) context.getApplicationContext().getSystemService("audio");
                // getClass() makes a null system service fail here with NullPointerException
                // instead of at the caller.
                audioManager.getClass();
                return audioManager;
            case 1:
                return new DefaultMediaSourceFactory(context, new DefaultExtractorsFactory());
            case 2:
                return new ConnectivityMonitor(context);
            case 3:
                return new DefaultMediaSourceFactory(context, new DefaultExtractorsFactory());
            case 4:
                return new DefaultTrackSelector(context);
            default:
                {
                    ParsedMediaItem defaults = SharedRouter.DEFAULTS;
                    SharedRouter instance;
                    // The router is created at most once, under the SharedRouter class lock, so
                    // concurrent first calls share one instance.
                    synchronized (SharedRouter.class) {
                        if (SharedRouter.instance == null) {
                            RouterBuilder builder = new RouterBuilder(context);
                            SharedRouter.instance = new SharedRouter((Context) builder.context, builder.config,
                                    builder.weight, (ClockOption) builder.clock, builder.flag);
                        }
                        instance = SharedRouter.instance;
                    }
                    return instance;
                }
        }
    }
}
