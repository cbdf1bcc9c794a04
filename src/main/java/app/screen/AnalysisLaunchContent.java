/*
 * Renders the home screen from a two-argument composable callback. invoke casts the first argument
 * to the Composer, reads the second as an int and discards it, then passes the four captured
 * dependencies straight to HomeScreenKt.HomeScreen. All three branches of the $r8$classId switch
 * make that same call, so whichever id the constructor receives, the behaviour is identical.
 */
package app.screen;

import app.capture.ChangeFlags;
import app.capture.Composer;

import app.media3.DataBuffer;

import net.zaltalio.hoopclip.data.AppPreferences;
import net.zaltalio.hoopclip.data.SessionRepository;
import net.zaltalio.hoopclip.data.TrainingRepository;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class AnalysisLaunchContent implements Function2 {
    public final int $r8$classId;
    public final SessionRepository $repository;
    public final AppPreferences $preferences;
    public final DataBuffer $settings;
    public final TrainingRepository $trainingRepository;

    public AnalysisLaunchContent(SessionRepository sessionRepository, AppPreferences appPreferences, DataBuffer dataBuffer, TrainingRepository trainingRepository, int i, int i2) {
        // Only i2 is kept; it becomes the branch selector, which here selects equivalent code.
        this.$r8$classId = i2;
        this.$repository = sessionRepository;
        this.$preferences = appPreferences;
        this.$settings = dataBuffer;
        this.$trainingRepository = trainingRepository;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.$r8$classId) {
            case 0:
                // obj2 must be a Number, or the cast below throws; every branch reads its int
                // value and then ignores it.
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // changedFlags(1) is a fixed value, not one built from obj2, so HomeScreen
                // receives the same change flags on every invocation.
                HomeScreenKt.HomeScreen(this.$repository, this.$preferences, this.$settings, this.$trainingRepository, composer, ChangeFlags.changedFlags(1));
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                HomeScreenKt.HomeScreen(this.$repository, this.$preferences, this.$settings, this.$trainingRepository, composer2, ChangeFlags.changedFlags(1));
                return unit;
            default:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                HomeScreenKt.HomeScreen(this.$repository, this.$preferences, this.$settings, this.$trainingRepository, composer3, ChangeFlags.changedFlags(1));
                return unit;
        }
    }
}
