// Adapter: renamed ParcelableSnapshotMutableLongState: a real snapshot long state that ValueCreator
// (its Parcelable.Creator) makes from a parcel and that writes its value back.
package app.capture;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.compose.runtime.SnapshotMutableLongStateImpl;

public class LongValue extends SnapshotMutableLongStateImpl implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ValueCreator(3);

    public LongValue(long value) {
        super(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(getLongValue());
    }
}
