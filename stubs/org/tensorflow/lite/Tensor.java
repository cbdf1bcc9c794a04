// Stand-in: the TFLite tensor description the project reads (shape and element count).
package org.tensorflow.lite;

public final class Tensor {
    private final int[] shape;

    Tensor(int[] shape) {
        this.shape = shape.clone();
    }

    public int[] shape() {
        return shape.clone();
    }

    public int numElements() {
        int count = 1;
        for (int dim : shape) {
            count *= dim;
        }
        return count;
    }
}
