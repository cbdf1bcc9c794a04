/*
 * Captures a packed size, a vertical offset and a corner radius. When invoked with a composer, it
 * forwards them to AnalysisComposables.keepScreenOn along with the value from e2.b_2.D(1).
 */
package app.analysis.ui;

import ba.n_2;

import app.capture.s_2;

import kotlin.jvm.functions.Function2;

public final class SizedLambda implements Function2 {
    public final long size;
    public final int offsetY;
    public final float cornerRadius;

    public SizedLambda(long size, int offsetY, float cornerRadius, int flags) {
        this.size = size;
        this.offsetY = offsetY;
        this.cornerRadius = cornerRadius;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        int updateChangedFlags = e2.b_2.D(1);
        AnalysisComposables.keepScreenOn(this.size, this.offsetY, this.cornerRadius, (s_2) composer, updateChangedFlags);
        return n_2.a;
    }
}
