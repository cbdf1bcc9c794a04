/*
 * Reads and writes keyed records in an Android Parcel. Each record is an int length, then an int
 * key, then the payload. writeKey opens a record with a zero length and patches the previous
 * record's length when the next key begins. seekKey walks forward from position, using those
 * lengths to hop from header to header. nest opens a child over the same Parcel, starting at the
 * Parcel's current data position and indented two more spaces, so parent and child share one data
 * cursor.
 */
package app.parcel;

import android.os.Parcel;
import android.util.SparseIntArray;

import app.collection.EventMutation;

import app.text.HashAndAppendHelper;

public final class SeekableParcelWriter extends CaptureFlow {
    public final int end;
    public final Parcel parcel;
    public final String prefix;
    public final int start;

    /**
     * Maps each written key to the offset of its length slot. Writing the same key again replaces
     * the earlier offset.
     */
    public final SparseIntArray keyOffsets = new SparseIntArray();
    public int currentKey = -1;
    public int position;
    /**
     * Key of the last header read by seekKey, or -1 before any header has been read.
     */
    public int peekKey = -1;

    public SeekableParcelWriter(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new EventMutation(0), new EventMutation(0), new EventMutation(0));
    }

    public SeekableParcelWriter(Parcel parcel, int start, int end, String prefix, EventMutation afterBlock, EventMutation afterStatement, EventMutation afterNest) {
        super(afterBlock, afterStatement, afterNest);
        this.parcel = parcel;
        this.start = start;
        this.end = end;
        this.position = start;
        this.prefix = prefix;
    }

    @Override
    public final SeekableParcelWriter nest() {
        Parcel parcel = this.parcel;
        int position = this.position;
        // If nothing has been read yet, the child runs to this writer's end. Otherwise it stops at
        // the current read position.
        if (position == this.start) {
            position = this.end;
        }
        String newPrefix = HashAndAppendHelper.append(new StringBuilder(), this.prefix, "  ");
        // The inherited third, second and first values go into the child's three constructor slots
        // in that reversed order.
        return new SeekableParcelWriter(parcel, parcel.dataPosition(), position, newPrefix, this.third, this.second, this.first);
    }

    // Skips length-prefixed field records until the requested key is reached or passed
    @Override
    public final boolean seekKey(int key) {
        while (this.position < this.end) {
            int peekKey = this.peekKey;
            if (peekKey == key) {
                return true;
            }
            // Keys compare as decimal strings, so 10 sorts before 9. Seeking 9 past a record keyed
            // 10 keeps skipping, while seeking 1 at a record keyed 10 stops with false.
            if (String.valueOf(peekKey).compareTo(String.valueOf(key)) > 0) {
                return false;
            }
            int position = this.position;
            Parcel parcel = this.parcel;
            parcel.setDataPosition(position);
            int length = parcel.readInt();
            this.peekKey = parcel.readInt();
            // The stored length counts from the record's length slot, header included, so adding
            // it lands on the next header.
            this.position += length;
        }
        return this.peekKey == key;
    }

    // Back-patches the length of the previous field, then writes a placeholder length and the new key
    @Override
    public final void writeKey(int key) {
        int curKey = this.currentKey;
        SparseIntArray keyOffsets = this.keyOffsets;
        Parcel parcel = this.parcel;
        // The first call has no open record to patch.
        if (curKey >= 0) {
            int openOffset = keyOffsets.get(curKey);
            int dataPosition = parcel.dataPosition();
            parcel.setDataPosition(openOffset);
            parcel.writeInt(dataPosition - openOffset);
            parcel.setDataPosition(dataPosition);
        }
        this.currentKey = key;
        keyOffsets.put(key, parcel.dataPosition());
        parcel.writeInt(0);
        parcel.writeInt(key);
    }
}
