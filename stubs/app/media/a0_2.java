// Library piece (Guava Splitter): the splitter settings l9.g_2 reads (T = trimmer, i = limit).
package app.media;

public final class a0_2 {
    public final Object T;
    public final int i;

    public a0_2(Object trimmer, int limit) {
        this.T = trimmer;
        this.i = limit;
    }
}
