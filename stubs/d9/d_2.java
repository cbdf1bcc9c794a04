// Stand-in: LiteRT's renamed CompiledModel options (accelerator, CPU options, NPU options).
package d9;

public final class d_2 {
    public final a_2 accelerator;
    public c_2 b;
    public g_2 c;

    public d_2(a_2 accelerator) {
        this.accelerator = accelerator;
    }
}
