// Adapter: renamed ParcelableSnapshotMutableIntState: a real snapshot int state that ValueCreator
// (its Parcelable.Creator) makes from a parcel and that writes its value back.
package app.capture;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.compose.runtime.SnapshotMutableIntStateImpl;

public class IntValue extends SnapshotMutableIntStateImpl implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ValueCreator(2);

    public IntValue(int value) {
        super(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(getIntValue());
    }
}
