// Stand-in: LiteRT Environment. Accelerators other than the CPU need vendor dispatch libraries, so
// an NPU is offered only when both dispatch library paths name existing directories.
package com.google.ai.edge.litert;

import android.content.Context;
import d9.a_2;
import d9.h_2;
import java.io.File;
import java.util.EnumSet;
import java.util.Map;
import java.util.Set;

public final class Environment implements AutoCloseable {
    private final Set<a_2> accelerators;

    private Environment(Set<a_2> accelerators) {
        this.accelerators = accelerators;
    }

    /** create */
    public static Environment i(Context context, Map<h_2, String> options) {
        Set<a_2> available = EnumSet.of(a_2.CPU);
        String plugins = options.get(h_2.CompilerPluginLibraryDir);
        String dispatch = options.get(h_2.DispatchLibraryDir);
        if (plugins != null && dispatch != null && new File(plugins).isDirectory() && new File(dispatch).isDirectory()) {
            available.add(a_2.NPU);
        }
        return new Environment(available);
    }

    /** getAvailableAccelerators */
    public Set<a_2> l() {
        return accelerators;
    }

    @Override
    public void close() {
    }
}
