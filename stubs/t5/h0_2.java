// Adapter: androidx.media3.common.Metadata.Entry.
package t5;

import androidx.media3.common.Metadata;

public interface h0_2 extends Metadata.Entry {
}
