/*
 * Implements o_2 by carrying an h1_2 source and an index, both fixed at construction, with no
 * behaviour of its own.
 */
package app.media.capture;

import gestures.h1_2;

import q2.o_2;

public final class SourceHolder implements o_2 {
    public final int index;
    public final h1_2 source;

    public SourceHolder(h1_2 source, int index) {
        this.index = index;
        this.source = source;
    }
}
