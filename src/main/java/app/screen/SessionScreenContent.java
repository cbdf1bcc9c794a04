/*
 * Builds the main screen body for the step held in stepState, given the scaffold padding, the
 * Composer and change flags. Step 0 shows the capture screen. Step 1 shows a session detail,
 * highlight or session list screen, depending on videoUriState and uploadingState. Step 2 shows a
 * training report or the training list, depending on analysisIdState. Any other step shows
 * preferences. Each branch opens a replace group with its own key and closes it with composer.end.
 * Callbacks are kept in remembered slots.
 */
package app.screen;

import app.capture.MutableIntHolder;
import app.capture.MutableState;
import app.capture.Composer;
import app.capture.Defaults;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import app.layout.ClipModifiers;
import app.layout.PaddingValues;

import net.zaltalio.hoopclip.data.AppPreferences;
import net.zaltalio.hoopclip.data.SessionRepository;
import net.zaltalio.hoopclip.data.TrainingRepository;

import app.ui4.ScreensKt;
import app.ui2.SessionScreensKt;
import app.training.TrainingScreensKt;
import app.training.TrainingComposables;
import app.ui3.HighlightComposablesKt;
import app.ui3.ClipScreens;
import app.camera.CameraUtil;
import app.capture.flow.CaptureScreenKt;
import app.state.SelectorFunction;
import app.reflect.Intrinsics;
import app.media3.DataBuffer;
import app.callbacks.RepositoryCallback;
import app.ui.Modifier;
import kotlin.Unit;

public final class SessionScreenContent implements Function3 {
    /**
     * Passed unchanged to the capture, session list and preferences screens.
     */
    public final DataBuffer scope;
    public final MutableIntHolder stepState;
    public final MutableState tabState;
    public final MutableState filterState;
    public final MutableState sortState;
    public final MutableState videoUriState;
    public final MutableState uploadingState;
    public final MutableState errorState;
    public final MutableState resultIdState;
    public final MutableState analysisIdState;
    public final MutableState dismissState;
    public final SessionRepository repository;
    public final AppPreferences preferences;
    public final TrainingRepository trainingRepository;

    public SessionScreenContent(SessionRepository sessionRepository, AppPreferences preferences, DataBuffer dataBuffer, TrainingRepository trainingRepository, MutableIntHolder stepState,
                                MutableState tabState, MutableState filterState, MutableState sortState,
                                MutableState videoUriState, MutableState uploadingState,
                                MutableState errorState, MutableState resultIdState,
                                MutableState analysisIdState, MutableState dismissState) {
        this.repository = sessionRepository;
        this.preferences = preferences;
        this.scope = dataBuffer;
        this.trainingRepository = trainingRepository;
        this.stepState = stepState;
        this.tabState = tabState;
        this.filterState = filterState;
        this.sortState = sortState;
        this.videoUriState = videoUriState;
        this.uploadingState = uploadingState;
        this.errorState = errorState;
        this.resultIdState = resultIdState;
        this.analysisIdState = analysisIdState;
        this.dismissState = dismissState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        MutableState onVideoReady;
        MutableState onVideoReady2;
        PaddingValues padding = (PaddingValues) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        Intrinsics.checkNotNullParameter("padding", padding);
        // When bits 1 and 2 of the incoming flags are clear, it records whether padding changed: 4
        // if it did, 2 if not. For incoming 0 with unchanged padding the result is 2. When the
        // caller already set those bits, the flags pass through as given.
        int changedFlags = (intValue & 6) == 0 ? (composer.changed(padding) ? 4 : 2) | intValue : intValue;
        // The second argument is false only when the masked flags equal 18. For example, incoming
        // 16 with unchanged padding gives 16 or 2, which is 18, so false is passed and the
        // composer may skip.
        if (composer.shouldExecute(changedFlags & 1, (changedFlags & 19) != 18)) {
            // Only the bottom inset from the scaffold is applied. The first three amounts are 0
            // and the bottom padding is the fourth.
            q2.q_2 paddedModifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.c_2.c, 0.0F, 0.0F, 0.0F, padding.calculateBottomPadding(), 7);
            // The clipped modifier goes to the detail, session list, training and preferences
            // screens. The capture and highlight screens receive the unclipped paddedModifier.
            q2.q_2 contentModifier = ClipModifiers.clip(paddedModifier);
            switch (this.stepState.getIntValue()) {
                case 0:
                    composer.startReplaceGroup(-1773945258);
                    Object tabSetter = composer.rememberedValue();
                    // These three setters are checked only against the sentinel, never against
                    // changed state. They keep the tab, filter and sort state objects captured on
                    // the first pass.
                    if (tabSetter == Defaults.defaultInstance) {
                        tabSetter = new StateSetterCallback(this.tabState, 1);
                        composer.updateRememberedValue(tabSetter);
                    }
                    Function1 onTabChange = (Function1) tabSetter;
                    Object filterSetter = composer.rememberedValue();
                    if (filterSetter == Defaults.defaultInstance) {
                        filterSetter = new StateSetterCallback(this.filterState, 5);
                        composer.updateRememberedValue(filterSetter);
                    }
                    Function1 onFilterChange = (Function1) filterSetter;
                    Object sortSetter = composer.rememberedValue();
                    if (sortSetter == Defaults.defaultInstance) {
                        sortSetter = new StateSetterCallback(this.sortState, 6);
                        composer.updateRememberedValue(sortSetter);
                    }
                    CaptureScreenKt.CaptureScreen(this.repository, this.preferences, this.scope, paddedModifier, onTabChange, onFilterChange, (Function1) sortSetter, composer, 1794048);
                    composer.end(false);
                    break;
                case 1:
                    composer.startReplaceGroup(-1773930508);
                    MutableState onVideoReady3 = this.videoUriState;
                    String url = (String) onVideoReady3.getValue();
                    MutableState onCancel = this.uploadingState;
                    // A video URL together with a true uploading flag selects the session detail.
                    // uploadingState must hold a non-null Boolean, or the unboxing throws.
                    if (url != null && ((Boolean) onCancel.getValue()).booleanValue()) {
                        composer.startReplaceGroup(842745160);
                        Object backAction = composer.rememberedValue();
                        if (backAction == Defaults.defaultInstance) {
                            // Back and close are separate StateResetAction instances on
                            // uploadingState, with kinds 1 and 2.
                            backAction = new StateResetAction(onCancel, 1);
                            composer.updateRememberedValue(backAction);
                        }
                        CameraUtil.handleBack(false, (Function0) backAction, composer, 48);
                        // The URL is read a second time here, and checkNotNull throws if that read
                        // yields null.
                        String url2 = (String) onVideoReady3.getValue();
                        Intrinsics.checkNotNull(url2);
                        SessionRepository sessionRepository = this.repository;
                        Object closeAction = composer.rememberedValue();
                        if (closeAction == Defaults.defaultInstance) {
                            closeAction = new StateResetAction(onCancel, 2);
                            composer.updateRememberedValue(closeAction);
                        }
                        ClipScreens.SessionDetail(url2, sessionRepository, contentModifier, (Function0) closeAction, composer, 3072);
                        composer.end(false);
                    } else {
                        String videoUri = (String) onVideoReady3.getValue();
                        MutableState errorStateLocal = this.errorState;
                        MutableState resultIdStateLocal = this.resultIdState;
                        // A URL without the uploading flag shows the highlight screen. Its back
                        // and close actions are ScrollToSectionAction kinds 0 and 1 over the
                        // video, error, uploading and result-id states.
                        if (videoUri != null) {
                            composer.startReplaceGroup(843196241);
                            Object backAction = composer.rememberedValue();
                            if (backAction == Defaults.defaultInstance) {
                                // Both branches bind the same two locals, so the close action
                                // below can use them whichever way the slot was found.
                                onVideoReady = onVideoReady3;
                                onVideoReady2 = errorStateLocal;
                                backAction = new ScrollToSectionAction(onVideoReady, onVideoReady2, onCancel, resultIdStateLocal, 0);
                                composer.updateRememberedValue(backAction);
                            } else {
                                onVideoReady = onVideoReady3;
                                onVideoReady2 = errorStateLocal;
                            }
                            CameraUtil.handleBack(false, (Function0) backAction, composer, 48);
                            String url3 = (String) onVideoReady.getValue();
                            Intrinsics.checkNotNull(url3);
                            SessionRepository sessionRepository2 = this.repository;
                            AppPreferences appPreferences = this.preferences;
                            // The current result id may be null and is passed on as is.
                            String resultId = (String) resultIdStateLocal.getValue();
                            Object resultResetAction = composer.rememberedValue();
                            if (resultResetAction == Defaults.defaultInstance) {
                                resultResetAction = new StateResetAction(resultIdStateLocal, 4);
                                composer.updateRememberedValue(resultResetAction);
                            }
                            Function0 onResultReset = (Function0) resultResetAction;
                            Object closeAction = composer.rememberedValue();
                            if (closeAction == Defaults.defaultInstance) {
                                closeAction = new ScrollToSectionAction(onVideoReady, onVideoReady2, onCancel, resultIdStateLocal, 1);
                                composer.updateRememberedValue(closeAction);
                            }
                            Function0 onClose = (Function0) closeAction;
                            Object selector = composer.rememberedValue();
                            if (selector == Defaults.defaultInstance) {
                                selector = new SelectorFunction(14);
                                composer.updateRememberedValue(selector);
                            }
                            Function1 onSelect = (Function1) selector;
                            Object uploadResetAction = composer.rememberedValue();
                            if (uploadResetAction == Defaults.defaultInstance) {
                                uploadResetAction = new StateResetAction(onCancel, 5);
                                composer.updateRememberedValue(uploadResetAction);
                            }
                            HighlightComposablesKt.renderHighlightScreen(url3, sessionRepository2, appPreferences, paddedModifier, resultId, onResultReset, onClose, onSelect, (Function0) uploadResetAction, composer, 115015680);
                            composer.end(false);
                        } else {
                            // With no video URL the session list shows. A selected video goes to
                            // StateSetterCallback kind 2 on videoUriState.
                            composer.startReplaceGroup(-1773879469);
                            Object videoSetter = composer.rememberedValue();
                            if (videoSetter == Defaults.defaultInstance) {
                                videoSetter = new StateSetterCallback(onVideoReady3, 2);
                                composer.updateRememberedValue(videoSetter);
                            }
                            Function1 onVideoSelected = (Function1) videoSetter;
                            Object resetAction = composer.rememberedValue();
                            if (resetAction == Defaults.defaultInstance) {
                                // The reset action receives stepState together with the video,
                                // error, uploading and result-id states.
                                ResetStateAction resetStateAction = new ResetStateAction(this.stepState, onVideoReady3, errorStateLocal, onCancel, resultIdStateLocal, 0);
                                composer.updateRememberedValue(resetStateAction);
                                resetAction = resetStateAction;
                            }
                            Function0 onReset = (Function0) resetAction;
                            SessionRepository sessionRepository3 = this.repository;
                            // Unlike the other callbacks in this method, this one is rebuilt when
                            // the repository instance changes, so it always wraps the current
                            // repository.
                            boolean repositoryChanged = composer.changedInstance(sessionRepository3);
                            Object repositoryAction = composer.rememberedValue();
                            if (repositoryChanged || repositoryAction == Defaults.defaultInstance) {
                                repositoryAction = new RepositoryCallback(sessionRepository3, 12);
                                composer.updateRememberedValue(repositoryAction);
                            }
                            SessionScreensKt.SessionScreen(sessionRepository3, this.scope, contentModifier, onVideoSelected, onReset, (Function1) repositoryAction, composer, 27648);
                            composer.end(false);
                        }
                    }
                    // Closes the outer step-1 group after whichever inner group ran. Each inner
                    // branch ends its own group first.
                    composer.end(false);
                    break;
                case 2:
                    composer.startReplaceGroup(-1773857076);
                    MutableState analysisIdStateLocal = this.analysisIdState;
                    String analysisId = (String) analysisIdStateLocal.getValue();
                    TrainingRepository trainingRepository = this.trainingRepository;
                    // A set analysis id shows its training report, and close uses StateResetAction
                    // kind 0 on analysisIdState.
                    if (analysisId != null) {
                        composer.startReplaceGroup(845028992);
                        String currentAnalysisId = (String) analysisIdStateLocal.getValue();
                        Intrinsics.checkNotNull(currentAnalysisId);
                        Object closeAction = composer.rememberedValue();
                        if (closeAction == Defaults.defaultInstance) {
                            closeAction = new StateResetAction(analysisIdStateLocal, 0);
                            composer.updateRememberedValue(closeAction);
                        }
                        TrainingScreensKt.TrainingReportScreen(currentAnalysisId, trainingRepository, contentModifier, (Function0) closeAction, composer, 3072);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(845324546);
                        Object analysisSetter = composer.rememberedValue();
                        if (analysisSetter == Defaults.defaultInstance) {
                            // The training list reports a chosen analysis through this setter,
                            // StateSetterCallback kind 3 on analysisIdState.
                            analysisSetter = new StateSetterCallback(analysisIdStateLocal, 3);
                            composer.updateRememberedValue(analysisSetter);
                        }
                        TrainingComposables.TrainingScreen(trainingRepository, contentModifier, (Function1) analysisSetter, composer, 384);
                        composer.end(false);
                    }
                    composer.end(false);
                    break;
                // Any step other than 0, 1 or 2, negative values included, shows the preferences
                // screen.
                default:
                    composer.startReplaceGroup(-1773838662);
                    Object dismissSetter = composer.rememberedValue();
                    if (dismissSetter == Defaults.defaultInstance) {
                        dismissSetter = new StateSetterCallback(this.dismissState, 4);
                        composer.updateRememberedValue(dismissSetter);
                    }
                    ScreensKt.PreferencesScreen(this.preferences, this.repository, this.scope, contentModifier, (Function1) dismissSetter, composer, 24576, 0);
                    composer.end(false);
                    break;
            }
        } else {
            // When the composer allows skipping, nothing is composed and the composer jumps to the
            // end of the group.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
