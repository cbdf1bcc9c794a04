/*
 * Lazily splits a CharSequence at every character the separator Y matches: hasNext computes one
 * piece ahead into T, and next hands it out. Each piece is trimmed at both ends of the characters
 * V.a accepts. Empty pieces are returned, so with nothing trimmed "a,,b" split on ',' gives "a",
 * "", "b". X limits the number of pieces, and W is the scan position, set to -1 once the text is
 * used up.
 */
package l9;

import app.media.a0_2;

import java.util.Iterator;
import java.util.NoSuchElementException;

import q.u_2;

public final class g_2 implements Iterator {
    public final CharSequence U;
    public final b_2 Y;
    public final a_2 V;
    public int X;
    // 1: element ready, 2: needs computing, 3: exhausted, 4: computing or failed
    public int i = 2;
    public int W = 0;
    public String T;

    public g_2(a0_2 splitter, CharSequence sequence, b_2 separator) {
        this.Y = separator;
        this.V = (a_2) splitter.T;
        this.X = splitter.i;
        this.U = sequence;
    }

    @Override
    public final boolean hasNext() {
        int state = this.i;
        // State 4 is left in place if a scan throws, so every later call fails with
        // IllegalStateException.
        if (state == 4) {
            throw new IllegalStateException();
        }
        int ordinal = u_2.j(state);

        String result;
        if (ordinal == 0) return true;
        if (ordinal == 2) return false;
        this.i = 4;
        int start = this.W;
        while (true) {
            int offset = this.W;
            if (offset == -1) {
                this.i = 3;
                result = null;
                break;
            }
            int end;
            CharSequence sequence = this.U;
            int length = sequence.length();
            x.c_2.D(offset, length);
            for (end = offset; end < length; end++) {
                if (this.Y.a(sequence.charAt(end))) {
                    break;
                }
            }
            if (end >= length) {
                end = -1;
            }
            // Without another separator the piece runs to the end of the text and W becomes -1, so
            // the next call reports exhaustion.
            if (end == -1) {
                end = this.U.length();
                this.W = -1;
            } else {
                this.W = end + 1;
            }
            offset = this.W;
            if (offset != start) {
                CharSequence text = this.U;
                while (start < end && this.V.a(text.charAt(start))) {
                    start++;
                }
                while (end > start && this.V.a(text.charAt(end - 1))) {
                    end--;
                }
                // When X reaches 1, the rest of the text, trimmed at its end, becomes the final
                // piece; with X at 2, "a,b,c" gives "a" then "b,c".
                if (this.X == 1) {
                    offset = text.length();
                    this.W = -1;
                    while (offset > start && this.V.a(text.charAt(offset - 1))) {
                        offset--;
                    }
                    end = offset;
                } else {
                    this.X--;
                }
                result = text.subSequence(start, end).toString();
                break;
            } else {
                offset = offset + 1;
                this.W = offset;
                if (offset > this.U.length()) {
                    this.W = -1;
                }
            }
        }
        this.T = result;
        if (this.i != 3) {
            this.i = 1;
            return true;
        }
        return false;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            // Going back to state 2 makes the next hasNext compute a fresh piece, and T is cleared
            // so the returned string is not kept here.
            this.i = 2;
            Object obj = this.T;
            this.T = null;
            return obj;
        }
        throw new NoSuchElementException();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
