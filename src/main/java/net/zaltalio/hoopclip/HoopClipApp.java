/*
 * Builds the app-wide services once per process in onCreate and exposes them through public fields
 * that the rest of the app reads.
 */
package net.zaltalio.hoopclip;

import android.app.Application;

import app.media3.DataBuffer;
import app.reflect.Intrinsics;

import net.zaltalio.hoopclip.data.AppPreferences;
import net.zaltalio.hoopclip.data.SessionRepository;
import net.zaltalio.hoopclip.data.TrainingRepository;

public final class HoopClipApp extends Application {
    public AppPreferences appPreferences;
    public TrainingRepository trainingRepository;
    public SessionRepository sessionRepository;
    public DataBuffer runtimeBridge;

    @Override
    public final void onCreate() {
        super.onCreate();
        // Preferences are created first because the session repository below is built from them;
        // every field stays null until onCreate has run.
        this.appPreferences = new AppPreferences(this);
        this.runtimeBridge = new DataBuffer(this);
        AppPreferences appPreferences2 = this.appPreferences;
        if (appPreferences2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }
        this.sessionRepository = new SessionRepository(this, appPreferences2);
        this.trainingRepository = new TrainingRepository(this);
    }
}
