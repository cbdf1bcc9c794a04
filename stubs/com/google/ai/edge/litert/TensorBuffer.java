// Stand-in: LiteRT TensorBuffer, a float buffer known to the stand-in runtime by its handle.
package com.google.ai.edge.litert;

import d9.i_2;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class TensorBuffer extends i_2 implements AutoCloseable {
    private static final AtomicLong NEXT = new AtomicLong(1);
    private static final Map<Long, TensorBuffer> OPEN = new ConcurrentHashMap<>();
    float[] values;

    TensorBuffer(int size) {
        super(NEXT.getAndIncrement());
        this.values = new float[size];
        OPEN.put(i, this);
    }

    /** writeFloat */
    public void i(float[] data) {
        b();
        values = data.clone();
    }

    /** readFloat of the buffer with this handle */
    public static float[] f(long handle) {
        TensorBuffer buffer = OPEN.get(handle);
        if (buffer == null) {
            throw new IllegalStateException("Unknown tensor buffer");
        }
        return buffer.values.clone();
    }

    @Override
    public void close() {
        OPEN.remove(i);
        release();
    }
}
