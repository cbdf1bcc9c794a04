// Adapter: androidx.media3.extractor.PositionHolder (held as holder: a read that returns RESULT_SEEK leaves
// the position to seek to in holder.position).
package o1;

import androidx.media3.extractor.PositionHolder;

public final class a_2 {
    public final PositionHolder holder;

    public a_2(PositionHolder holder) {
        this.holder = holder;
    }
}
