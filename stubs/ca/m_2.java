// Adapter: kotlin.collections.ArraysKt.copyInto (b0: destination offset, start index, default mask, source, destination).
package ca;

public final class m_2 {
    private m_2() {
    }

    public static int[] b0(int destinationOffset, int startIndex, int mask, int[] source, int[] destination) {
        return kotlin.collections.ArraysKt.copyInto(source, destination, destinationOffset, startIndex, source.length);
    }
}
