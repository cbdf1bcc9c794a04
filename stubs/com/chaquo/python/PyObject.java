// Stand-in: Chaquopy's handle on a Python object: a module whose attributes are called, or a call's
// result, whose str() is its value.
package com.chaquo.python;

import android.content.Context;
import native_pipeline.NativePipeline;

public final class PyObject {
    private final String module;
    private final Context context;
    private final Object value;

    private PyObject(String module, Context context, Object value) {
        this.module = module;
        this.context = context;
        this.value = value;
    }

    static PyObject module(String name, Context context) {
        return new PyObject(name, context, null);
    }

    /**
     * Only analyze on native_pipeline runs; any other name throws AttributeError, where Chaquopy
     * would look the attribute up in Python.
     */
    public PyObject callAttr(String name, Object... args) {
        if (!"native_pipeline".equals(module) || !"analyze".equals(name)) {
            throw new PyException("AttributeError: module '" + module + "' has no attribute '" + name + "'");
        }
        try {
            return new PyObject(null, context, NativePipeline.INSTANCE.analyze(context, args));
        } catch (PyException e) {
            throw e;
        } catch (RuntimeException e) {
            throw new PyException(e.getClass().getSimpleName() + ": " + e.getMessage(), e);
        }
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
