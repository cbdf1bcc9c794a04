// Adapter: androidx.media3.common.VideoSize (a = width, b = height).
package t5;

public final class i1_2 {
    public final int a;
    public final int b;

    public i1_2(int width, int height) {
        this.a = width;
        this.b = height;
    }
}
