/*
 * Builds the d_2 options that NeuralInferenceModel passes to CompiledModel.f, created from
 * a_2.NPU, with field b set to a c_2 holding the requested thread count.
 */
package net.zaltalio.hoopclip.analysis;

import d9.a_2;
import d9.c_2;
import d9.d_2;
import d9.e_2;
import d9.g_2;

public final class LiteRtNpuOptions {

    public static final int $stable = 0;
    public static final LiteRtNpuOptions INSTANCE = new LiteRtNpuOptions();

    private LiteRtNpuOptions() {
    }

    public static final d_2 create(int threads) {
        d_2 options = new d_2(a_2.NPU);
        options.b = new c_2(Integer.valueOf(threads));
        e_2 performanceMode = e_2.SUSTAINED_HIGH_PERFORMANCE;
        options.c = new g_2();
        return options;
    }
}
