/*
 * Checks that AppPreferences keeps live analysis switched off when the device reports 3 GiB of
 * total memory, and that a fresh instance reads the same refusal back. It also checks that 8 GiB
 * lets the setting stick. Device memory is faked through Robolectric's ActivityManager shadow.
 */
package net.zaltalio.hoopclip.data;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** J12: 边录边分析 is only kept on a device that can analyse while recording. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveAnalysisSettingTest {

    /**
     * Only totalMem is set on the fake MemoryInfo, so the preference sees the given total.
     */
    private static void setDeviceMemory(Context context, long totalBytes) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        info.totalMem = totalBytes;
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(info);
    }

    @Test
    public void enablingIsRefusedOnAWeakDeviceAndKeptOnAStrongOne() {
        Context context = RuntimeEnvironment.getApplication();
        // 3L << 30 is 3 GiB, 3,221,225,472 bytes.
        setDeviceMemory(context, 3L << 30);
        AppPreferences preferences = new AppPreferences(context);
        preferences.setLiveAnalysisEnabled(true);
        assertFalse(preferences.getLiveAnalysisEnabled().getValue());
        assertFalse(new AppPreferences(context).getLiveAnalysisEnabled().getValue());

        // 8L << 30 is 8 GiB, and the same instance is asked to enable the setting again.
        setDeviceMemory(context, 8L << 30);
        preferences.setLiveAnalysisEnabled(true);
        assertTrue(preferences.getLiveAnalysisEnabled().getValue());
        assertTrue(preferences.effectiveLiveAnalysisEnabled());
    }
}
