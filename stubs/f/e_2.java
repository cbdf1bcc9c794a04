// Adapter: the activity-result contracts the screens build by number: 0 = ActivityResultContracts.PickVisualMedia
// (pick a video to import), 1 = ActivityResultContracts.RequestMultiplePermissions.
package f;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

public final class e_2 extends ActivityResultContract<Object, Object> {
    public final ActivityResultContract contract;

    public e_2(int kind) {
        this.contract = kind == 1 ? new ActivityResultContracts.RequestMultiplePermissions() : new ActivityResultContracts.PickVisualMedia();
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        return contract.createIntent(context, input);
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        return contract.parseResult(resultCode, intent);
    }

    @Override
    public SynchronousResult<Object> getSynchronousResult(Context context, Object input) {
        return contract.getSynchronousResult(context, input);
    }
}
