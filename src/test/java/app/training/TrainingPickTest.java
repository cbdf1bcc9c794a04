package app.training;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.ActivityOptionsCompat;
import androidx.test.core.app.ApplicationProvider;
import app.capture.ValueState;
import java.util.ArrayList;
import java.util.List;
import net.zaltalio.hoopclip.data.TrainingCameraAngle;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * J10 step 1: an angle card of the training tab remembers its angle and opens the system picker
 * for videos only, with the contract the training screen registers (f.e_2(0)).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // HoopClipApp is not in the build yet (README)
public class TrainingPickTest {
    @Test
    public void angleCardsRememberTheirAngleAndPickAVideo() {
        f.e_2 contract = new f.e_2(0);
        List<Object> requests = new ArrayList<>();
        ActivityResultLauncher<Object> launcher = new ActivityResultLauncher<Object>() {
            @Override
            public void launch(Object input, ActivityOptionsCompat options) {
                requests.add(input);
            }

            @Override
            public void unregister() {
            }

            @Override
            public ActivityResultContract<Object, ?> getContract() {
                return contract;
            }
        };
        ValueState angle = (ValueState) e2.b_2.u(null);

        new CameraAngleSelector(new c.i_2(launcher), angle, 0).invoke();
        assertEquals(TrainingCameraAngle.SIDE, angle.getValue());
        Intent intent = contract.createIntent(ApplicationProvider.getApplicationContext(), requests.get(0));
        assertEquals("video/*", intent.getType());

        new CameraAngleSelector(new c.i_2(launcher), angle, 1).invoke();
        assertEquals(TrainingCameraAngle.FRONT, angle.getValue());
        assertEquals(2, requests.size());
        assertEquals(PickVisualMediaRequest.class, requests.get(1).getClass());
    }
}
