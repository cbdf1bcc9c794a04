// Stand-in: the TFLite Interpreter. Its native library runs only on Android, so this one reads the
// placeholder model assets the project ships (a text header naming the model kind and its tensor
// shapes) and computes the output tensor from the input image with StandInModels.
package org.tensorflow.lite;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public final class Interpreter implements AutoCloseable {
    public static final class Options {
        int threads = 1;

        public Options setNumThreads(int threads) {
            this.threads = threads;
            return this;
        }
    }

    private final StandInModels.Model model;
    private boolean closed;

    public Interpreter(ByteBuffer modelData, Options options) {
        this.model = StandInModels.parse(modelData);
    }

    public Tensor getInputTensor(int index) {
        return new Tensor(model.input);
    }

    public Tensor getOutputTensor(int index) {
        return new Tensor(model.output);
    }

    /** Reads float input (a direct native-order buffer) and writes a ByteBuffer or float[][][] output. */
    public void run(Object input, Object output) {
        if (closed) {
            throw new IllegalStateException("Interpreter has already been closed.");
        }
        FloatBuffer floats = ((ByteBuffer) input).duplicate().order(ByteOrder.nativeOrder()).asFloatBuffer();
        float[] values = new float[floats.remaining()];
        floats.get(values);
        float[] result = StandInModels.run(model, values);
        if (output instanceof ByteBuffer) {
            ByteBuffer buffer = (ByteBuffer) output;
            buffer.rewind();
            buffer.order(ByteOrder.nativeOrder()).asFloatBuffer().put(result);
        } else {
            int offset = 0;
            for (float[][] plane : (float[][][]) output) {
                for (float[] row : plane) {
                    System.arraycopy(result, offset, row, 0, row.length);
                    offset += row.length;
                }
            }
        }
    }

    @Override
    public void close() {
        closed = true;
    }
}
