// Library piece (androidx.versionedparcelable VersionedParcel): the base of SeekableParcelWriter, holding the
// three method caches handed to nested parcels and the field-record methods each parcel gives.
package app.parcel;

import app.collection.EventMutation;

public abstract class CaptureFlow {
    public final EventMutation first;
    public final EventMutation second;
    public final EventMutation third;

    public CaptureFlow(EventMutation first, EventMutation second, EventMutation third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /** A parcel over the records that follow, for a nested object. */
    public abstract CaptureFlow nest();

    /** Moves to the record of this key; false when it isn't there. */
    public abstract boolean seekKey(int key);

    /** Starts the record of this key. */
    public abstract void writeKey(int key);
}
