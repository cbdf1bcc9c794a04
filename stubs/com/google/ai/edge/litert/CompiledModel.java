// Stand-in: LiteRT CompiledModel, running the placeholder model asset through the same stand-in
// computation as the TFLite Interpreter stand-in.
package com.google.ai.edge.litert;

import android.content.res.AssetManager;
import d9.d_2;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Collections;
import java.util.List;
import org.tensorflow.lite.Interpreter;

public final class CompiledModel implements AutoCloseable {
    private final Interpreter interpreter;
    private final List<TensorBuffer> inputs;
    private final List<TensorBuffer> outputs;

    private CompiledModel(Interpreter interpreter) {
        this.interpreter = interpreter;
        this.inputs = Collections.singletonList(new TensorBuffer(interpreter.getInputTensor(0).numElements()));
        this.outputs = Collections.singletonList(new TensorBuffer(interpreter.getOutputTensor(0).numElements()));
    }

    /** create from an asset */
    public static CompiledModel f(AssetManager assets, String assetName, d_2 options, Environment environment) {
        try (InputStream stream = assets.open(assetName)) {
            byte[] bytes = stream.readAllBytes();
            ByteBuffer model = ByteBuffer.allocateDirect(bytes.length);
            model.put(bytes).rewind();
            return new CompiledModel(new Interpreter(model, new Interpreter.Options()));
        } catch (IOException e) {
            throw new IllegalArgumentException("Cannot load model " + assetName, e);
        }
    }

    /** createInputBuffers */
    public List<TensorBuffer> i() {
        // Hands back the same buffers on every call, where LiteRT creates new ones.
        return inputs;
    }

    /** createOutputBuffers */
    public List<TensorBuffer> l() {
        return outputs;
    }

    /** run */
    public void m(List<TensorBuffer> inputBuffers, List<TensorBuffer> outputBuffers) {
        float[] input = inputBuffers.get(0).values;
        ByteBuffer in = ByteBuffer.allocateDirect(input.length * 4).order(ByteOrder.nativeOrder());
        in.asFloatBuffer().put(input);
        float[] output = outputBuffers.get(0).values;
        ByteBuffer out = ByteBuffer.allocateDirect(output.length * 4).order(ByteOrder.nativeOrder());
        interpreter.run(in, out);
        out.rewind();
        out.asFloatBuffer().get(output);
    }

    @Override
    public void close() {
        interpreter.close();
    }
}
