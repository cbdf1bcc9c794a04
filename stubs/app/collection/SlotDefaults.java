// Adapter: androidx.collection's default scatter capacity (what a new scatter set starts from).
package app.collection;

public final class SlotDefaults {
    public static final int defaultCapacity = 6;

    private SlotDefaults() {
    }
}
