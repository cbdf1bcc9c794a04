/*
 * Builds a new component on each get() call, chosen by the kind fixed at construction: a load
 * controller, a random Base64 token, a frame-processor factory, or a single-thread executor
 * wrapped for listening. Kind 2 always throws.
 */
package app.media2;

import android.util.Base64;

import androidx.media3.effect.DefaultVideoFrameProcessor;

import app.analytics.SessionIds;
import app.common.ValueSupplier;
import app.concurrent.ListeningService;
import app.concurrent.ScheduledServiceWrapper;
import app.concurrent.ServiceWrapper;
import app.mediacommon.FrameProcessorFactory;
import app.upstream.ByteAllocator;

import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class ComponentSupplier implements ValueSupplier {
    /**
     * Set once by the constructor. Any value other than 0 to 3 takes the executor branch.
     */
    public final int kind;
    public ComponentSupplier(int i) { this.kind = i; }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                // Each call creates a new controller with its own new allocator.
                return new LoadController(new ByteAllocator(), 2500, 5000);

            case 1: {
                // Fills 12 bytes from the shared random source and returns them Base64-encoded.
                // Nothing is cached, so every call draws new bytes.
                byte[] iv = new byte[12];
                SessionIds.random.nextBytes(iv);
                return Base64.encodeToString(iv, 10);
            }

            case 2:
                throw new IllegalStateException();

            case 3:
                try {
                    // The builder is created and built by reflection. A missing constructor, a
                    // build() that throws, a null result or a failed cast is caught here and
                    // rethrown as IllegalStateException wrapping the cause.
                    Object builder = DefaultVideoFrameProcessor.Factory.Builder.class.getConstructor().newInstance();
                    Object result = DefaultVideoFrameProcessor.Factory.Builder.class.getMethod("build").invoke(builder);
                    Objects.requireNonNull(result);
                    return (FrameProcessorFactory) result;
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }

            default:
            {
                ExecutorService base = Executors.newSingleThreadExecutor();
                // Wraps the new executor by its runtime type. It is returned unchanged if it
                // already is a ListeningService, otherwise it gets a scheduled or a plain wrapper.
                return (base instanceof ListeningService) ? (ListeningService) base
                        : (base instanceof ScheduledExecutorService)
                            ? new ScheduledServiceWrapper((ScheduledExecutorService) base)
                            : new ServiceWrapper(base);
            }
        }
    }
}
