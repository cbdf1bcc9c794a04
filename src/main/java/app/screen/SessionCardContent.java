/*
 * Composes one session card. It first calls keepScreenOn with the packed millisecond value held in
 * itemState, the index and the spacing, then renders sessionCard for the session. The two
 * callbacks handed to the card live in composer slots and are rebuilt only when their inputs
 * change or the slot still holds the Defaults sentinel. When the composer allows skipping, the
 * body is skipped.
 */
package app.screen;

import app.capture.ComposerMarker;
import app.capture.Composer;
import app.capture.Defaults;
import app.capture.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import net.zaltalio.hoopclip.data.CaptureSession;
import net.zaltalio.hoopclip.data.SessionRepository;

import app.analysis.ui.AnalysisComposables;
import app.reflect.Intrinsics;
import app.time.MillisValue;
import app.ui.ModifierCompanion;
import app.ui.Modifier;

import kotlin.Unit;

public final class SessionCardContent implements Function2 {
    public final float padding;
    public final int index;
    public final float spacing;
    public final CaptureSession session;
    public final MutableState itemState;
    public final MutableState sessionState;
    public final SessionRepository repository;

    public SessionCardContent(int i, float f, CaptureSession captureSession, SessionRepository sessionRepository, float f2, MutableState mutableState, MutableState mutableState2) {
        this.index = i;
        this.spacing = f;
        this.session = captureSession;
        this.repository = sessionRepository;
        this.padding = f2;
        this.itemState = mutableState;
        this.sessionState = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            MutableState mutableState = this.itemState;
            AnalysisComposables.keepScreenOn(((MillisValue) mutableState.getValue()).packedValue, this.index, this.spacing, composer, 0);
            SessionRepository sessionRepository = this.repository;
            boolean repositoryChanged = composer.changedInstance(sessionRepository);
            CaptureSession captureSession = this.session;
            // A bitwise or means the second changedInstance call is made even when the first
            // already reports a change.
            boolean inputsChanged = repositoryChanged | composer.changedInstance(captureSession);
            MutableState mutableState2 = this.sessionState;
            // Remembered values are read in a fixed order, first the session action and then the
            // item setter, matching the order of the slots they were stored in.
            Object sessionAction = composer.rememberedValue();
            ComposerMarker composerMarker = Defaults.defaultInstance;
            if (inputsChanged || sessionAction == composerMarker) {
                sessionAction = new SessionActionCallback(sessionRepository, captureSession, mutableState2, 0);
                composer.updateRememberedValue(sessionAction);
            }
            Function0 onSessionAction = (Function0) sessionAction;
            // The remembered item setter is combined with this padded modifier by a_2.e before it
            // reaches sessionCard.
            Modifier sizedModifier = androidx.compose.foundation.layout.c_2.p(ModifierCompanion.INSTANCE, this.padding);
            boolean itemStateChanged = composer.changed(mutableState);
            Object itemSetter = composer.rememberedValue();
            // The setter is keyed on itemState, so a different state object yields a new
            // StateSetterCallback.
            if (itemStateChanged || itemSetter == composerMarker) {
                itemSetter = new StateSetterCallback(mutableState, 0);
                composer.updateRememberedValue(itemSetter);
            }
            AnalysisComposables.sessionCard(captureSession, onSessionAction, androidx.compose.ui.layout.a_2.e(sizedModifier, (Function1) itemSetter), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
