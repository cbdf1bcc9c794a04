// Stand-in: LiteRT's renamed Accelerator enum.
package d9;

public enum a_2 { CPU, GPU, NPU }
