/*
 * Implements Function0 as one of two actions, picked by the constructor used. Mode 0 marks the
 * recording guide as seen in AppPreferences, clears loadingState and calls
 * CaptureScreenKt.handleStartClick with true as the last argument. Mode 1 sets loadingState to
 * TRUE and works out a clip start time in seconds, from the player's position or from the shot's
 * event time. It then hands a PlayerPortraitImporter with that time to v.o. The Object fields
 * carry different types in each mode, and each branch casts them back.
 */
package app.capture.flow;

import android.content.Context;

import app.analysis.PlayerViewModel;
import app.analysis.Segment;
import app.ui3.HighlightComposablesKt;
import app.ui3.PlayerPortraitImporter;

import app.capture.b3_2;
import app.capture.g1_2;
import app.capture.n1_2;

import java.io.File;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import net.zaltalio.hoopclip.data.AppPreferences;
import net.zaltalio.hoopclip.data.CaptureSession;
import net.zaltalio.hoopclip.data.SessionRepository;
import net.zaltalio.hoopclip.data.ShotEvent;

import app.coroutines.t_2;
import app.coroutines.v;

public final class StartCaptureAction implements Function0 {
    // Selects which of the two actions this instance runs; the fields are shared between them.
    public final int mode;
    public final Object first;
    public final g1_2 loadingState;
    public final Object context;
    public final SessionRepository repository;
    public final Object callback;
    public final Object controller;
    public final Object file;
    public final g1_2 recordingState;
    public final Object sessionState;

    /**
     * In this mode, file and sessionState hold the second and fourth holders, and controller holds
     * the c.i_2 controller.
     */
    public StartCaptureAction(AppPreferences appPreferences, g1_2 mutableState, Context context, SessionRepository sessionRepository, Function1 function1, c.i_2 captureController, g1_2 mutableState2, g1_2 mutableState3, g1_2 mutableState4) {
        this.mode = 0;
        this.first = appPreferences;
        this.loadingState = mutableState;
        this.context = context;
        this.repository = sessionRepository;
        this.callback = function1;
        this.controller = captureController;
        this.file = mutableState2;
        this.recordingState = mutableState3;
        this.sessionState = mutableState4;
    }

    /**
     * In this mode, first holds the ShotEvent, sessionState the CaptureSession, context the
     * PlayerViewModel and callback the t_2 value. controller holds the String.
     */
    public StartCaptureAction(ShotEvent shotEvent, SessionRepository sessionRepository, CaptureSession captureSession, PlayerViewModel playerViewModel, t_2 coroutineScope, g1_2 mutableState, String str, File file, g1_2 mutableState2) {
        this.mode = 1;
        this.first = shotEvent;
        this.repository = sessionRepository;
        this.sessionState = captureSession;
        this.context = playerViewModel;
        this.callback = coroutineScope;
        this.loadingState = mutableState;
        this.controller = str;
        this.file = file;
        this.recordingState = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Double d;
        switch (this.mode) {
            case 0:
                AppPreferences appPreferences = (AppPreferences) this.first;
                Context context = (Context) this.context;
                Function1 function1 = (Function1) this.callback;
                c.i_2 captureController = (c.i_2) this.controller;
                b3_2 callbackHolder = (b3_2) this.file;
                g1_2 mutableState = (g1_2) this.sessionState;
                appPreferences.setHasSeenRecordingGuide(true);
                g1_2 mutableState2 = this.loadingState;
                // The holder is cleared before handleStartClick runs, and the same holder is then
                // passed into it.
                mutableState2.setValue(null);
                CaptureScreenKt.handleStartClick(context, this.repository, function1, captureController, callbackHolder, mutableState2, this.recordingState, mutableState, true);
                return ba.n_2.a;
            default:
                ShotEvent shotEvent = (ShotEvent) this.first;
                CaptureSession captureSession = (CaptureSession) this.sessionState;
                PlayerViewModel playerViewModel = (PlayerViewModel) this.context;
                t_2 coroutineScope = (t_2) this.callback;
                String str = (String) this.controller;
                File file = (File) this.file;
                Boolean bool = Boolean.TRUE;
                g1_2 mutableState3 = this.loadingState;
                mutableState3.setValue(bool);
                // clipRange.i is the floor for the fallback start. Both the i and T parts go with
                // the playback time to y8.f_2.i.
                ba.g_2 clipRange = ba.g_2.of(this.repository.clipRange(shotEvent, captureSession.getDuration()));
                List<Segment> targets = playerViewModel.getTargets();
                n1_2 mutableIntHolder = playerViewModel.indexState;
                // The segment is looked up with the index in indexState. When ca.n_2.m0 gives
                // null, no playback time is derived.
                Segment segment2 = (Segment) ca.n_2.m0(mutableIntHolder.i(), targets);
                if (segment2 == null) {
                    d = null;
                } else {
                    // Example: a position of 20500 and a segment start of 17000 give 3500, which
                    // goes through y8.f_2.l with 0 and the segment's duration. With startMs 12000,
                    // the time is (12000 + 3500) / 1000.0 = 15.5.
                    long clamp = y8.f_2.l(playerViewModel.positionState.i() - playerViewModel.getSegmentStart(mutableIntHolder.i()), 0L, segment2.durationMs());
                    d = Double.valueOf((segment2.startMs + clamp) / 1000.0d);
                }
                double doubleValue;
                if (d != null) {
                    List<Segment> targets2 = playerViewModel.getTargets();
                    // The segment is looked up again with the same index from a fresh getTargets()
                    // call.
                    Segment segment = (Segment) ca.n_2.m0(mutableIntHolder.i(), targets2);
                    // The playback position only counts while this shot's own segment is shown and loaded.
                    if (!pa.j_2.a(segment != null ? segment.id : null, shotEvent.getId()) || playerViewModel.isLoading()) {
                        d = null;
                    }
                    if (d != null) {
                        doubleValue = y8.f_2.i(d.doubleValue(), ((Number) clipRange.i).doubleValue(), ((Number) clipRange.T).doubleValue());
                    } else {
                        // The fallback starts 2.0 before tEvent but not before the clip start. For
                        // example, tEvent 10.0 and a clip start of 9.0 give max(9.0, 8.0) = 9.0.
                        doubleValue = Math.max(((Number) clipRange.i).doubleValue(), shotEvent.getTEvent() - 2.0d);
                    }
                } else {
                    doubleValue = Math.max(((Number) clipRange.i).doubleValue(), shotEvent.getTEvent() - 2.0d);
                }
                // findAdjacentShotId is computed when the action runs. The importer receives
                // loadingState, already TRUE, and recordingState, followed by null.
                v.o(coroutineScope, null, new PlayerPortraitImporter(this.repository, str, shotEvent, HighlightComposablesKt.findAdjacentShotId(playerViewModel, captureSession, shotEvent), playerViewModel, file, doubleValue, mutableState3, this.recordingState, null), 3);
                return ba.n_2.a;
        }
    }
}
