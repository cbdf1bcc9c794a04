// Adapter: androidx.collection.ScatterMapKt.EmptyGroup under a second name (see app.collection.ArrayConstants).
package shared;

import app.collection.ArrayConstants;

public final class EmptySlots extends ArrayConstants {
}
