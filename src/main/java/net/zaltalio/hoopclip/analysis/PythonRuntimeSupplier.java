package net.zaltalio.hoopclip.analysis;

import kotlin.jvm.functions.Function0;

public final class PythonRuntimeSupplier implements Function0<java.lang.Object> {
    
    @java.lang.Override
    public final java.lang.Object invoke() {
        // The default releaseDetections callback of PythonBasketballRuntime.analyze: does nothing.
        return kotlin.Unit.INSTANCE;
    }
}
