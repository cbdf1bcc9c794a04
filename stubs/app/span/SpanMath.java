// Adapter: GridItemSpan(currentLineSpan)'s packing (the span as a long) under an invented name.
package app.span;

public final class SpanMath {
    private SpanMath() {}

    public static long pack(int currentLineSpan) {
        return currentLineSpan;
    }
}
