/*
 * Runs one model for a given role, preferring LiteRT on the NPU and otherwise the TensorFlow Lite
 * CPU Interpreter. The constructor always opens a CPU interpreter first to read the tensor shapes
 * and size the staging array. Then, on API 31 or later with both required .so files present, it
 * compiles the asset for the NPU and closes the CPU interpreter once that succeeds. run sends each
 * call to whichever backend is live and moves to a fresh CPU interpreter for good if an NPU call
 * throws. It logs timing every 150 calls, and close releases everything so later runs throw.
 */
package net.zaltalio.hoopclip.analysis;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;

import com.google.ai.edge.litert.CompiledModel;
import com.google.ai.edge.litert.Environment;
import com.google.ai.edge.litert.TensorBuffer;

import d9.a_2;
import d9.h_2;
import d9.i_2;

import java.io.Closeable;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.tensorflow.lite.Interpreter;

public final class NeuralInferenceModel implements Closeable {
    public static final String CACHE_CONTRACT = "litert-2.2.0-npu-v1";

    /**
     * Read again from its start each time openCpu runs, including after an NPU failure, so the
     * buffer has to stay available for the model's lifetime.
     */
    private final ByteBuffer modelData;
    private final Role role;
    private final int threads;
    /**
     * Sized to the CPU input tensor's element count; on the NPU path each input is copied into it
     * before being handed to the first input TensorBuffer.
     */
    private final float[] inputValues;
    private final int[] inputShape;
    private final int[] outputShape;
    private Interpreter cpu;
    private boolean closed;
    private long calls;
    private long inferenceNanos;
    private Environment environment;
    private CompiledModel compiled;
    private List<TensorBuffer> inputs;
    private List<TensorBuffer> outputs;

    /**
     * modelData feeds the CPU interpreter, while assetName is only used to compile the NPU model
     * from the app's assets.
     */
    public NeuralInferenceModel(Context context, String assetName, ByteBuffer modelData, Role role, int threads) {
        this.modelData = modelData;
        this.role = role;
        this.threads = threads;
        this.cpu = openCpu();
        this.inputShape = this.cpu.getInputTensor(0).shape();
        this.outputShape = this.cpu.getOutputTensor(0).shape();
        this.inputValues = new float[this.cpu.getInputTensor(0).numElements()];
        long started = SystemClock.elapsedRealtime();
        try {
            String nativeDir = context.getApplicationInfo().nativeLibraryDir;
            if (Build.VERSION.SDK_INT < 31
                    || !new File(nativeDir, "libLiteRtDispatch_Qualcomm.so").isFile()
                    || !new File(nativeDir, "libQnnHtp.so").isFile()) {
                Log.i(TAG, role + " CPU: NPU runtime unavailable on this device");
            } else {
                Map<h_2, String> paths = new EnumMap<>(h_2.class);
                paths.put(h_2.CompilerPluginLibraryDir, nativeDir);
                paths.put(h_2.DispatchLibraryDir, nativeDir);
                Environment createdEnvironment = Environment.i(context.getApplicationContext(), paths);
                this.environment = createdEnvironment;
                // Throwing inside the try sends control to the catch, which releases the partly
                // built environment and keeps the CPU interpreter.
                if (!createdEnvironment.l().contains(a_2.NPU)) {
                    throw new IllegalStateException("LiteRT did not expose an NPU");
                }
                Environment env = this.environment;
                CompiledModel createdCompiled = CompiledModel.f(context.getAssets(), assetName,
                        LiteRtNpuOptions.create(threads), env);
                this.compiled = createdCompiled;
                this.inputs = createdCompiled.i();
                this.outputs = createdCompiled.l();
                List<TensorBuffer> createdInputs = this.inputs;
                List<TensorBuffer> createdOutputs = this.outputs;
                // run only reads index 0 of each list, so any other tensor count is rejected here.
                if (createdInputs.size() != 1 || createdOutputs.size() != 1) {
                    throw new IllegalStateException("Expected one input and one output");
                }
                // The CPU interpreter is closed only after every NPU step above has succeeded, so
                // a failure earlier still leaves a working CPU path.
                this.cpu.close();
                this.cpu = null;
                Log.i(TAG, role + " LiteRT NPU requested; compileMs=" + (SystemClock.elapsedRealtime() - started));
            }
        } catch (LinkageError | Exception initializationFailure) {
            releaseNpu();
            Log.w(TAG, role + " NPU initialization failed; CPU fallback", initializationFailure);
        }
    }

    public enum Role { YOLO, POSE, OSNET }

    /**
     * Returns a copy, so callers cannot change the stored shape.
     */
    public int[] getInputShape() {
        return this.inputShape.clone();
    }

    public int[] getOutputShape() {
        return this.outputShape.clone();
    }

    public String getBackend() {
        return this.compiled == null ? "CPU" : "LiteRT NPU requested";
    }

    /**
     * Expects input to hold native-order floats starting at position 0. On the NPU path
     * outputStorage must be a ByteBuffer or a float[][][]; the CPU path passes it straight to
     * Interpreter.run.
     */
    public synchronized void run(ByteBuffer input, Object outputStorage) {
        if (this.closed) {
            throw new IllegalStateException("Model closed");
        }
        long started = SystemClock.elapsedRealtimeNanos();
        input.rewind();
        CompiledModel localCompiled = this.compiled;
        if (localCompiled != null) {
            try {
                // order() changes the caller's buffer, and get throws if fewer floats remain than
                // inputValues needs. Like a shape error from copyOutput, that lands in the catch
                // and moves the model to CPU.
                input.order(ByteOrder.nativeOrder()).asFloatBuffer().get(this.inputValues);
                List<TensorBuffer> inputBuffers = this.inputs;
                inputBuffers.get(0).i(this.inputValues);
                localCompiled.m(this.inputs, this.outputs);
                List<TensorBuffer> outputsResult = this.outputs;
                i_2 output = outputsResult.get(0);
                output.b();
                float[] outputValues = TensorBuffer.f(output.i);
                copyOutput(outputValues, outputStorage);
            } catch (LinkageError | Exception failure) {
                // Fall back to the CPU interpreter for this and all later calls.
                releaseNpu();
                this.cpu = openCpu();
                Log.w(TAG, role + " NPU inference failed; switched to CPU", failure);
                // Rewound again so the CPU interpreter reads the input from the start.
                input.rewind();
                Interpreter localCpu = this.cpu;
                localCpu.run(input, outputStorage);
            }
        } else {
            this.cpu.run(input, outputStorage);
        }
        // The measured time includes any fallback work, so the call that switches backends also
        // counts the cost of reopening.
        this.inferenceNanos += SystemClock.elapsedRealtimeNanos() - started;
        this.calls++;
        if (this.calls % 150L == 0L) {
            // Uses long division first: 150 calls totaling 1,500,000,000 ns log a mean of 10.0 ms.
            double meanMilliseconds = this.inferenceNanos / this.calls / 1_000_000.0D;
            Log.i(TAG, role + " backend=" + getBackend() + " calls=" + this.calls + " meanMs=" + meanMilliseconds);
        }
    }

    @Override
    public synchronized void close() {
        if (this.closed) {
            return;
        }
        Log.i(TAG, role + " final backend=" + getBackend() + " calls=" + this.calls + " inferenceMs=" + ((double) this.inferenceNanos) / 1_000_000.0D);
        // Set before releasing, so any later run throws instead of using freed backends.
        this.closed = true;
        releaseNpu();
        Interpreter localCpu = this.cpu;
        if (localCpu != null) {
            localCpu.close();
        }
        this.cpu = null;
    }

    /**
     * Null-checks each resource and clears its field, so repeated calls do nothing more and
     * getBackend reports CPU afterward.
     */
    private void releaseNpu() {
        List<TensorBuffer> localInputs = this.inputs;
        if (localInputs != null) {
            Iterator<TensorBuffer> inputIterator = localInputs.iterator();
            while (inputIterator.hasNext()) {
                TensorBuffer input = inputIterator.next();
                input.close();
            }
        }
        List<TensorBuffer> localOutputs = this.outputs;
        if (localOutputs != null) {
            Iterator<TensorBuffer> outputIterator = localOutputs.iterator();
            while (outputIterator.hasNext()) {
                TensorBuffer output = outputIterator.next();
                output.close();
            }
        }
        this.inputs = null;
        this.outputs = null;
        CompiledModel localCompiled = this.compiled;
        if (localCompiled != null) {
            localCompiled.close();
        }
        this.compiled = null;
        Environment env = this.environment;
        if (env != null) {
            env.close();
        }
        this.environment = null;
    }

    private Interpreter openCpu() {
        // Rewinds so each new interpreter is given the buffer from its start.
        this.modelData.rewind();
        Interpreter.Options options = new Interpreter.Options().setNumThreads(this.threads);
        return new Interpreter(this.modelData, options);
    }

    /**
     * A ByteBuffer receives all floats from its start in native order. A float[][][] is filled row
     * by row, so one plane of 2 rows of 3 takes 6 floats. Leftover values raise the shape error,
     * while too few make arraycopy throw first.
     */
    private static void copyOutput(float[] source, Object outputStorage) {
        if (outputStorage instanceof ByteBuffer) {
            ByteBuffer output = (ByteBuffer) outputStorage;
            output.rewind();
            ByteOrder nativeByteOrder = ByteOrder.nativeOrder();
            FloatBuffer floatView = output.order(nativeByteOrder).asFloatBuffer();
            floatView.put(source);
        } else if (outputStorage instanceof float[][][]) {
            int sourceIndex = 0;
            float[][][] shapedOutput = (float[][][]) outputStorage;
            for (float[][] plane : shapedOutput) {
                for (float[] row : plane) {
                    System.arraycopy(source, sourceIndex, row, 0, row.length);
                    sourceIndex += row.length;
                }
            }
            if (sourceIndex != source.length) {
                throw new IllegalArgumentException("Output shape mismatch");
            }
        } else {
            throw new IllegalArgumentException("Unsupported output storage");
        }
    }

    private static final String TAG = "NeuralInference";
}
