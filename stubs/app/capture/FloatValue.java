// Adapter: renamed ParcelableSnapshotMutableFloatState: a real snapshot float state that ValueCreator
// (its Parcelable.Creator) makes from a parcel and that writes its value back.
package app.capture;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.compose.runtime.SnapshotMutableFloatStateImpl;

public class FloatValue extends SnapshotMutableFloatStateImpl implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ValueCreator(1);

    public FloatValue(float value) {
        super(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(getFloatValue());
    }
}
