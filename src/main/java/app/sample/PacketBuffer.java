/*
 * Extends f_2 with a mutable long timestamp; the constructor passes its int straight to f_2.
 */
package app.sample;

import z5.f_2;

public final class PacketBuffer extends f_2 {
    public long timestampUs;

    public PacketBuffer(int u) {
        super(u);
    }
}
