// Stand-in: LiteRT's renamed CPU options (thread count).
package d9;

public final class c_2 {
    public final Integer threads;

    public c_2(Integer threads) {
        this.threads = threads;
    }
}
