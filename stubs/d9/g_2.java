// Stand-in: LiteRT's renamed vendor NPU options (no settings are read).
package d9;

public final class g_2 {
}
