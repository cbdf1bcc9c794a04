/*
 * Recreates boxed number values from a Parcel, with kind choosing the type. Kind 0 reads a double
 * into DoubleValue, 1 a float into FloatValue, 2 an int into IntValue, and any other kind a long
 * into LongValue.
 */
package app.capture;

import android.os.Parcel;
import android.os.Parcelable;

public final class ValueCreator implements Parcelable.Creator {
    public final int kind;

    public ValueCreator(int i) {
        this.kind = i;
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel source) {
        switch (this.kind) {
            case 0:
                return new DoubleValue(source.readDouble());
            case 1:
                return new FloatValue(source.readFloat());
            case 2:
                return new IntValue(source.readInt());
            default:
                return new LongValue(source.readLong());
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int cursor) {
        switch (this.kind) {
            case 0:
                return new DoubleValue[cursor];
            case 1:
                return new FloatValue[cursor];
            case 2:
                return new IntValue[cursor];
            default:
                return new LongValue[cursor];
        }
    }
}
