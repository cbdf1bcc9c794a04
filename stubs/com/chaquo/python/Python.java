// Stand-in: the Chaquopy Python runtime, which cannot run here. It holds the platform's context and
// offers the one Python module the project imports, native_pipeline, whose calls are handed on to
// the Kotlin shot pipeline (native_pipeline.NativePipeline).
package com.chaquo.python;

import android.content.Context;

public final class Python {
    /** The platform a runtime starts on; AndroidPlatform gives the application context. */
    public abstract static class Platform {
        public abstract Context getContext();
    }

    private static Python instance;
    private final Platform platform;

    private Python(Platform platform) {
        this.platform = platform;
    }

    public static synchronized boolean isStarted() {
        return instance != null;
    }

    public static synchronized void start(Platform platform) {
        if (instance != null) {
            throw new IllegalStateException("Python already started");
        }
        instance = new Python(platform);
    }

    public static synchronized Python getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Python is not started");
        }
        return instance;
    }

    public PyObject getModule(String name) {
        if (!"native_pipeline".equals(name)) {
            throw new PyException("ModuleNotFoundError: No module named '" + name + "'");
        }
        return PyObject.module(name, platform.getContext());
    }
}
