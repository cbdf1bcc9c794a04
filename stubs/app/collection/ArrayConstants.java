// Adapter: androidx.collection.ScatterMapKt.EmptyGroup (the metadata of an empty scatter map).
package app.collection;

import androidx.collection.ScatterMapKt;

public class ArrayConstants {
    public static final long[] EMPTY_METADATA = ScatterMapKt.EmptyGroup;
}
