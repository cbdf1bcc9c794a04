// Stand-in: LiteRT's renamed NPU performance mode.
package d9;

public enum e_2 { DEFAULT, SUSTAINED_HIGH_PERFORMANCE }
