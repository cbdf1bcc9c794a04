// Adapter: renamed ParcelableSnapshotMutableDoubleState: a real snapshot double state that ValueCreator
// (its Parcelable.Creator) makes from a parcel and that writes its value back.
package app.capture;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.compose.runtime.SnapshotMutableDoubleStateImpl;

public class DoubleValue extends SnapshotMutableDoubleStateImpl implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ValueCreator(0);

    public DoubleValue(double value) {
        super(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(getDoubleValue());
    }
}
