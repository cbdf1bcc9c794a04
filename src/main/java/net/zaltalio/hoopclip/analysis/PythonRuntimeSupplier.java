package net.zaltalio.hoopclip.analysis;

import kotlin.jvm.functions.Function0;

public final class PythonRuntimeSupplier implements Function0<java.lang.Object> {
    
    @java.lang.Override
    public final java.lang.Object invoke() {
        // Each invoke delegates again; this object holds no result.
        return PythonBasketballRuntime.loadRuntime();
    }
}
