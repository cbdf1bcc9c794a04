// Adapter: kotlin.Pair (coverage is first, frames is second); the pair itself is ba.g_2.
package core;

public final class ClipRange extends ba.g_2 {
    public final Object coverage;
    public final Object frames;

    public ClipRange(Object coverage, Object frames) {
        super(coverage, frames);
        this.coverage = coverage;
        this.frames = frames;
    }
}
